package com.netflix.mediaclient.service.user

/** How a profile came to be chosen: picked by the user, unlocked with its PIN, or unlocked without one. */
enum class ProfileSelectMode {
    SELECTED,
    UNLOCKED,
    AUTO_UNLOCKED
}
