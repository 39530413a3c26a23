/*
 * Sent when blocking is confirmed, naming the player by ID.
 */
package com.netflix.games.social.ui.viewmodels.socialevents

data class OnBlockPlayerConfirmedClick(
    val playerId: String
) : SocialUiEvent
