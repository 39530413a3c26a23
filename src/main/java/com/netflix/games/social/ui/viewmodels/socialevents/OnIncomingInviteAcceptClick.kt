/*
 * Event data: a player id plus a byPassSuccessState flag, defaulting false.
 */
package com.netflix.games.social.ui.viewmodels.socialevents

data class OnIncomingInviteAcceptClick(val playerId: String, val byPassSuccessState: Boolean = false) : SocialUiEvent
