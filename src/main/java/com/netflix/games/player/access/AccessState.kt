package com.netflix.games.player.access

/**
 * Outcome of a player access check, and what the SDK shows for it. The order is the one
 * ForegroundRefreshLambda's ordinals read: 3 and 4 the login and the profile gate, 7 the error.
 */
enum class AccessState {
    NOT_READY,
    PLAYER_ACCESS_OK,
    PLAYER_ACCESS_LOST,
    SHOW_LOGIN_SCREEN,
    SHOW_PROFILE_GATE,
    SHOW_DISCOVERY_HOME,
    SHOW_DISCOVERY_PROFILE_GATE,
    SHOW_ERROR,
    TRY_OFFLINE_ON_NETWORK_ERROR;

    /** AccessServiceImpl's names for the same states. */
    companion object {
        @JvmField val READY = PLAYER_ACCESS_OK
        @JvmField val REQUEST_LOGIN = SHOW_LOGIN_SCREEN
        @JvmField val REQUEST_PASSWORD = PLAYER_ACCESS_LOST
        @JvmField val REQUEST_PROFILE_GATE = SHOW_PROFILE_GATE
        @JvmField val SHOW_HOME_GAMES = SHOW_DISCOVERY_HOME
    }
}
