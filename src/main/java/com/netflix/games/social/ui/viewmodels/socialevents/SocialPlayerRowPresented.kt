/*
 * A player's row was shown in a list section of appView, at position row.
 */
package com.netflix.games.social.ui.viewmodels.socialevents

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.components.socialplayerslist.PlayerListSection
import com.netflix.games.social.ui.models.SocialPlayer

data class SocialPlayerRowPresented(
    val socialPlayer: SocialPlayer,
    val appView: AppView,
    val sectionType: PlayerListSection,
    val row: Int
) : SocialEvent2 {
    /**
     * Lists all four fields in declaration order, as a generated data-class toString would.
     */
    override fun toString(): String =
        "SocialPlayerRowPresented(socialPlayer=$socialPlayer, appView=$appView, sectionType=$sectionType, row=$row)"
}
