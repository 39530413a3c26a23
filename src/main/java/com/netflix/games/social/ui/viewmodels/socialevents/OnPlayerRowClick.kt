/*
 * Event data holding only the id of the clicked player's row.
 */
package com.netflix.games.social.ui.viewmodels.socialevents

data class OnPlayerRowClick(val playerId: String) : SocialUiEvent
