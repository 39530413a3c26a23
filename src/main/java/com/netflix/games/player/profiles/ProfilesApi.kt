package com.netflix.games.player.profiles

import com.netflix.games.Callback
import com.netflix.games.NetflixResult

/**
 * The current player's profile, other players' profiles by id, and the preferred game language.
 */
interface ProfilesApi {
    val currentProfile: NetflixResult<CurrentProfile>

    fun getProfiles(playerIds: List<String>, callback: Callback<Map<String, ProfileResult>>)

    fun setPreferredLanguage(preferredLanguage: String, callback: Callback<String>)

    fun resetPreferredLanguage(callback: Callback<String>)
}
