package com.netflix.games.errors

/**
 * Short texts for the SDK's negative error codes, as results carry them to the game.
 */
object ErrorCodes {
    @JvmStatic
    fun getErrorString(code: Int): String = when (code) {
        -1 -> "unknown error"
        -2 -> "platform is not initialized"
        -3 -> "player not selected"
        -7 -> "network error"
        -9 -> "feature not supported"
        -6003 -> "player not found"
        -6004 -> "player blocked"
        else -> "error $code"
    }
}
