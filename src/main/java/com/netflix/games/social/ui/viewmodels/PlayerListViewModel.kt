/*
 * Builds the player list screen's data by merging two live player streams from the repository
 * agent, and reports whether the friend and suggested-friend loads succeeded. Incoming invites are
 * mapped to UI models and passed through SortedPlayersFlow. Connected players are sorted with a
 * PlayerComparator built from the repository's cached value, which is read only when the stream is
 * first collected. FriendsListBuilder combines the latest value of each stream.
 */
package com.netflix.games.social.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.cl.SocialClImpl
import com.netflix.games.social.db.toUiModel
import com.netflix.games.social.ui.impl.SocialRepoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

class PlayerListViewModel(
    socialRepo: SocialRepoImpl,
    appView: AppView
) : BaseViewModel(socialRepo, appView, SocialClImpl()) {

    /**
     * combine emits nothing until both sources have produced a value. Each stateIn starts at null
     * and filterNotNull drops that placeholder before it reaches combine. WhileSubscribed(5000)
     * keeps each upstream running for five seconds after its last collector leaves.
     */
    val combinedPlayers =  combine(
        SortedPlayersFlow(
            socialRepo.agent.incomingInvitesFlow().map { entries -> entries.map { it.toUiModel() } }
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
                .filterNotNull()
        ),
        flow {
            val cachedValue = socialRepo.loadCachedValue()
            val comparator = PlayerComparator(cachedValue)
            emitAll(SortedListFlow(
                socialRepo.agent.connectedPlayersFlow().map { entries -> entries.map { it.toUiModel() } }
                    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
                .filterNotNull(), comparator)
            )
        }, FriendsListBuilder()
    )

    /**
     * Runs both loads at the same time on the IO dispatcher and waits for both. Returns true only
     * when neither result carries an error. If either load throws, awaitAll rethrows instead of
     * returning.
     */
    override  suspend fun checkResultsSucceeded(): Boolean = withContext(Dispatchers.IO) {
        awaitAll(
            async { socialRepo.loadFriends() },
            async { socialRepo.loadSuggestedFriends() }
        ).all {
            it.error == null
        }
    }

    companion object {
        @JvmField
        var xorKey: CharArray? = null

        // Decodes an XOR-obfuscated string with a lazily generated key table.
        @JvmStatic
        fun decryptString(strval: String?): String {
            val baseLength = 32767
            // The table is filled on the first call only and shared by all later calls.
            if (xorKey == null) {
                xorKey = CharArray(baseLength)
                var levelOfIndirection = 3
                for (i in 0..32766) {
                    levelOfIndirection = (114 + (levelOfIndirection xor i) + levelOfIndirection) % 63
                    xorKey!![i] = levelOfIndirection.toChar()
                }
            }
            val s: CharArray = CharArray(strval!!.length)
            val buf = strval.toCharArray()
            for (i in 0..strval.length-1) {
                s[i] = (s[i] + (buf[i].code xor xorKey!![i].code))
            }
            return String(s)
        }
    }

}
