package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult

/**
 * What the profiles API asks the server: other players' profiles by id, and changes of the
 * preferred game language (each answers with the language now in effect).
 */
interface ProfileService {
    suspend fun fetchProfiles(playerIds: Set<PlayerId>): NetflixResult<Map<String, ProfileResult>>

    suspend fun setPreferredLanguage(preferredLanguage: String): NetflixResult<String>

    suspend fun resetPreferredLanguage(): NetflixResult<String>
}
