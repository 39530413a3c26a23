package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/**
 * What the profiles API reads locally: the profile now playing, and where a changed preferred
 * game language is kept.
 */
interface ProfileStore {
    val currentProfile: NetflixResult<CurrentProfile>

    fun setPreferredLanguage(preferredLanguage: String)
}
