/*
 * Event data holding only the id of the player to remove.
 */
package com.netflix.games.social.ui.viewmodels.socialevents

data class OnRemoveFriendClick(val playerId: String) : SocialUiEvent
