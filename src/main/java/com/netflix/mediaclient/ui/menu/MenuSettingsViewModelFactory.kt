/*
 * Builds MenuSettingsViewModel instances for a ViewModelProvider, giving each one a new
 * MenuSettingsRepository plus the achievements repo, social repo and Application the factory
 * holds. The companion fills its message strings when the class loads, so create already has its
 * rejection message on the first call.
 */
package com.netflix.mediaclient.ui.menu

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.social.ui.SocialRepo

class MenuSettingsViewModelFactory(
    private val achievementsRepo: AchievementsRepo,
    private val socialRepo: SocialRepo,
    private val application: Application,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes for MenuSettingsViewModel or any supertype of it, such as ViewModel itself.
        // A request for an unrelated class throws before anything is built.
        if (!modelClass.isAssignableFrom(MenuSettingsViewModel::class.java)) {
            throw IllegalArgumentException(invalidViewModelMessage)
        }
        // Each call makes a new MenuSettingsRepository, so two view models from this factory never
        // share one.
        return MenuSettingsViewModel(
            MenuSettingsRepository(),
            achievementsRepo,
            socialRepo,
            application,
        ) as T
    }

    companion object {
        private var achievementsRepoMessage = ""
        private var socialRepoMessage = ""
        private var applicationMessage = ""
        private var invalidViewModelMessage = ""
        private var modelClassMessage = ""

        init {
            initStrings(false)
        }

        // Decodes the encoded message strings when the class is loaded.
        @JvmStatic
        fun initStrings(spark: Boolean) {
            // With spark true the method first calls itself with false, so every assignment runs
            // twice and ends with the same values as a plain call.
            if (spark) {
                initStrings(spark = false)
            }
            achievementsRepoMessage =
                MenuCL.decodeString("")
            socialRepoMessage =
                MenuCL.decodeString("")
            applicationMessage =
                MenuCL.decodeString("")
            invalidViewModelMessage =
                MenuCL.decodeString("")
            modelClassMessage =
                MenuCL.decodeString("")
        }

    }
}
