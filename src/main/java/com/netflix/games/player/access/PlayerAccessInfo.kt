package com.netflix.games.player.access

/**
 * The player that has access: the selected profile's player id.
 */
data class PlayerAccessInfo(private val playerId: String) {
    fun getPlayerId(): String = playerId
}
