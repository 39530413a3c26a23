/*
 * Holds the discovery page state as optional page data plus a loading state, defaulting to no data
 * and LoadingState.INITIAL. Its toString joins a resolved prefix, the data, a resolved separator
 * and the loading state, closed by ')'.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.depp.impl.pinot.model.ServerElementPageData.PageData

data class DiscoveryViewState(
    val data: PageData? = null,
    val pageLoadingState: LoadingState = LoadingState.INITIAL,
) {

    override fun toString(): String {
        // Needs the companion init to have set both strings first; a null data is appended as the
        // text "null".
        return StringBuilder(toStringPrefix).append(data).append(toStringSeparator).append(pageLoadingState).append(')').toString()
    }

    companion object {
        private lateinit var pageLoadingStateName: String
        private lateinit var toStringPrefix: String
        private lateinit var toStringSeparator: String

        init {
            initStrings(false)
        }

        // Resolves the encoded strings; when the flag is set they are resolved a second time.
        @JvmStatic
        fun initStrings(origGetFlag: Boolean) {
            if (origGetFlag) {
                initStrings(false)
            }
            pageLoadingStateName = DiscoveryViewModel.resolveString("")
            toStringPrefix = DiscoveryViewModel.resolveString("")
            toStringSeparator = DiscoveryViewModel.resolveString("")
        }
    }
}
