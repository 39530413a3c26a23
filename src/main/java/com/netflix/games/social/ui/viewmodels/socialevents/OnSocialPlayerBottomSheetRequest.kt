/*
 * Asks for the bottom sheet of the player with this ID.
 */
package com.netflix.games.social.ui.viewmodels.socialevents

data class OnSocialPlayerBottomSheetRequest(
    val playerId: String
) : SocialUiEvent
