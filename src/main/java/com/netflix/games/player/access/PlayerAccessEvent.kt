package com.netflix.games.player.access

/**
 * A change of player access: the player now playing and the one before, each null when none.
 */
data class PlayerAccessEvent(
    val current: PlayerAccessInfo?,
    val previous: PlayerAccessInfo?
)
