/*
 * A social action picked for a player, with the AppView showing it and an optional parent view.
 */
package com.netflix.games.social.ui.viewmodels.socialevents

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.SocialPlayer

data class SocialActionSelected(
    val socialPlayer: SocialPlayer,
    val socialAction: SocialAction,
    val parentView: AppView?,
    val appView: AppView
) : SocialEvent2 {
    /**
     * Matches the generated data-class format; a null parentView prints as null.
     */
    override fun toString(): String =
        "SocialActionSelected(socialPlayer=$socialPlayer, socialAction=$socialAction, parentView=$parentView, appView=$appView)"
}
