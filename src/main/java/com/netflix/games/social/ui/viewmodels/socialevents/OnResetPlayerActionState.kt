/*
 * Event data pairing a player id with the SocialAction to reset.
 */
package com.netflix.games.social.ui.viewmodels.socialevents

import com.netflix.games.social.db.SocialAction

data class OnResetPlayerActionState(val playerId: String, val socialAction: SocialAction) : SocialUiEvent
