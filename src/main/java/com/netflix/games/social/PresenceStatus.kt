package com.netflix.games.social

/** Whether a player is seen online. Any server status other than online counts as OFFLINE. */
enum class PresenceStatus {
    ONLINE,
    OFFLINE
}
