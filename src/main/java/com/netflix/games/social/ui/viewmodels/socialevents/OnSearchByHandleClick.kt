/*
 * Search for a player handle, sent as a SocialEvent rather than a SocialUiEvent.
 */
package com.netflix.games.social.ui.viewmodels.socialevents

data class OnSearchByHandleClick(
    val handle: String
) : SocialEvent
