package com.netflix.games.social.ui.models

/** Who sees the local player online: only the player, or their friends too. */
enum class OnlineVisibilitySetting {
    ONLY_ME,
    ONLY_FRIENDS
}
