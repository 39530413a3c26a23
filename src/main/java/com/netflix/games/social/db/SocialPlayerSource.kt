package com.netflix.games.social.db

import kotlinx.coroutines.flow.Flow

/** Where the social screens read a profile's players from. */
interface SocialPlayerSource {
    suspend fun loadPlayers(profileUcid: String): List<SocialPlayerEntry>

    fun observePlayers(profileUcid: String): Flow<List<SocialPlayerEntry>>

    fun observePlayersByRelationship(
        profileUcid: String,
        socialRelationship: ConnectionState,
    ): Flow<List<SocialPlayerEntry>>
}
