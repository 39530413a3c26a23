/*
 * Builds DiscoveryViewModel instances for a ViewModelProvider from a repo, a cl object and a menu
 * setting type supplied once to the constructor. create accepts only class requests that can hold
 * a DiscoveryViewModel. The companion fills its string fields when the class loads, and create
 * uses one of them as the rejection message.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.ui.menu.MenuSettingType

class DiscoveryViewModelFactory(private val discoveryRepo: DiscoveryRepo, private val discoveryCl: DiscoveryCl, private val menuSettingType: MenuSettingType) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is DiscoveryViewModel or one of its supertypes,
        // such as ViewModel, so a request for a subclass is rejected.
        if (!modelClass.isAssignableFrom(DiscoveryViewModel::class.java)) {
            throw IllegalArgumentException(invalidModelClassMessage)
        }
        // The unchecked cast holds because the check above proves a DiscoveryViewModel is a T.
        return DiscoveryViewModel(discoveryRepo, discoveryCl, menuSettingType) as T
    }

    companion object {
        private lateinit var discoveryRepoName: String
        private lateinit var modelClassName: String
        private lateinit var invalidModelClassMessage: String
        private lateinit var menuSettingTypeName: String
        private lateinit var discoveryClName: String

        /**
         * Runs when the companion is first used, so invalidModelClassMessage is set before create
         * can throw with it.
         */
        init {
            initStrings(false)
        }

        // Resolves the encoded strings; when the flag is set they are resolved a second time.
        @JvmStatic
        fun initStrings(origGetFlag: Boolean) {
            if (origGetFlag) {
                initStrings(false)
            }
            discoveryRepoName = DiscoveryViewModel.resolveString("")
            modelClassName = DiscoveryViewModel.resolveString("")
            invalidModelClassMessage = DiscoveryViewModel.resolveString("")
            menuSettingTypeName = DiscoveryViewModel.resolveString("")
            discoveryClName = DiscoveryViewModel.resolveString("")
        }
    }
}
