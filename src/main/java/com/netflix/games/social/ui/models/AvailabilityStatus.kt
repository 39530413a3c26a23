package com.netflix.games.social.ui.models

/** A player's presence as the social screens show it: ONLINE is Available, OFFLINE is Away. */
enum class AvailabilityStatus {
    Available,
    Away
}
