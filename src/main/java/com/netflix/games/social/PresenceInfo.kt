package com.netflix.games.social

/** A friend's presence as sent to the game's [SocialEventHandler.onPresenceUpdated]. */
data class PresenceInfo(
    val playerId: String,
    val status: PresenceStatus
)
