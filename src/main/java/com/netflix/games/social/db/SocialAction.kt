package com.netflix.games.social.db

/** An action the local player takes on another player from the social screens. */
enum class SocialAction {
    INVITE,
    ACCEPT_INVITE,
    DECLINE_INVITE,
    REMOVE_FRIEND,
    BLOCK,
    UNBLOCK,
    REPORT
}
