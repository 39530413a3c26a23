package com.netflix.games.player.profiles

/**
 * A player as other players see them: player id and gamer handle.
 */
data class Profile(
    private val ucid: String,
    private val fullHandle: String?
) {
    val playerId: String get() = ucid
    val handle: String? get() = fullHandle
}
