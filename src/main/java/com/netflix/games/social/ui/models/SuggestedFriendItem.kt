/*
 * Wraps a SocialPlayer as a list entry keyed by its id.
 */
package com.netflix.games.social.ui.models

internal data class SuggestedFriendItem(val socialPlayer: SocialPlayer) : PlayerListItem(socialPlayer.id)
