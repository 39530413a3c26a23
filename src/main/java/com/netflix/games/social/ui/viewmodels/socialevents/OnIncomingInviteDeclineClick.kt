/*
 * Event data: a player id plus a byPassSuccessState flag, defaulting false.
 */
package com.netflix.games.social.ui.viewmodels.socialevents

data class OnIncomingInviteDeclineClick(val playerId: String, val byPassSuccessState: Boolean = false) : SocialUiEvent
