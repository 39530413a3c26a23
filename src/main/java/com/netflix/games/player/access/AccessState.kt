package com.netflix.games.player.access

/**
 * Outcome of a player access check, and what the SDK shows for it.
 */
enum class AccessState {
    NOT_READY,
    READY,
    PLAYER_ACCESS_OK,
    PLAYER_ACCESS_LOST,
    REQUEST_LOGIN,
    REQUEST_PASSWORD,
    REQUEST_PROFILE_GATE,
    SHOW_LOGIN_SCREEN,
    SHOW_PROFILE_GATE,
    SHOW_HOME_GAMES,
    SHOW_DISCOVERY_HOME,
    SHOW_DISCOVERY_PROFILE_GATE,
    SHOW_ERROR,
    TRY_OFFLINE_ON_NETWORK_ERROR
}
