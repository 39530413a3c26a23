/*
 * Unblock click for a player ID; byPassSuccessState is false unless set.
 */
package com.netflix.games.social.ui.viewmodels.socialevents

data class OnUnblockPlayerClick(
    val playerId: String,
    val byPassSuccessState: Boolean = false
) : SocialUiEvent
