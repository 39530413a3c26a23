/*
 * Holds the title of the current game and an optional server section, and derives from that
 * section the buttons to show, falling back to a default list. toString prints the title and
 * section between strings that the companion resolves when the class loads.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.depp.impl.pinot.model.ServerElementSectionData.SingleItemSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameMenuFragmentData

data class CurrentGame(
    val title: String,
    val topSection: SingleItemSectionData? = null,
) {
    /**
     * This is computed once at construction. Any null link in the chain yields the default list,
     * while null entries in a present list are dropped: three buttons with one null give two, and
     * an empty server list stays empty.
     */
    val buttons: List<GameMenuFragmentData> =
        topSection?.data?.pinotSingleItemSection?.entity?.pinotUIEntity?.pinotPlayGameBillboardEntityTreatment?.buttons?.mapNotNull { button ->
            button?.pinotButton?.pinotHawkinsButton
        } ?: getDefaultButtonList()

    /**
     * The text leaves out buttons, since they derive from topSection.
     */
    override fun toString(): String {
        return buildString {
            append(toStringPrefix)
            append(title)
            append(topSectionSeparator)
            append(topSection)
            append(')')
        }
    }

    companion object {
        private var topSectionSeparator = ""
        private var toStringPrefix = ""
        private var titleMessage = ""

        init {
            initStrings(false)
        }

        // Decodes the encoded message strings when the class is loaded.
        @JvmStatic
        fun initStrings(spark: Boolean) {
            if (spark) {
                initStrings(spark = false)
            }

            topSectionSeparator = DiscoveryViewModel.resolveString("")
            titleMessage = DiscoveryViewModel.resolveString("")
            toStringPrefix = DiscoveryViewModel.resolveString("")
        }
    }

}
