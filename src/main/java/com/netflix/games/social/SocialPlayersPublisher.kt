package com.netflix.games.social

import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.mediaclient.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The stored social players last loaded for the current player, for whoever watches them. */
object SocialPlayersPublisher {
    private val latest = MutableStateFlow<List<SocialPlayerEntry>>(emptyList())

    val players: StateFlow<List<SocialPlayerEntry>> = latest.asStateFlow()

    fun publish(players: List<SocialPlayerEntry>, playerId: String, source: String) {
        Log.debug("nf_socialPlayersPublisher", "publish ${players.size} players of $playerId from $source")
        latest.value = players
    }
}
