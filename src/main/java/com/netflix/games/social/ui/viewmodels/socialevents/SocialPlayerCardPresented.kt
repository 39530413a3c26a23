/*
 * A player's card was shown within appView, opened from parentView.
 */
package com.netflix.games.social.ui.viewmodels.socialevents

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.models.SocialPlayer

data class SocialPlayerCardPresented(
    val socialPlayer: SocialPlayer,
    val parentView: AppView,
    val appView: AppView
) : SocialEvent2 {
    /**
     * Same format as the generated data-class toString, listing all three fields.
     */
    override fun toString(): String =
        "SocialPlayerCardPresented(socialPlayer=$socialPlayer, parentView=$parentView, appView=$appView)"
}
