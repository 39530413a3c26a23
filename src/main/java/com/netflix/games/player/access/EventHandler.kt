package com.netflix.games.player.access

/**
 * The game's listener for player access changes.
 */
interface EventHandler {
    fun onPlayerAccessChanged(event: PlayerAccessEvent)
}
