package com.netflix.games.social.ui.viewmodels

import com.netflix.games.social.ui.components.socialplayerslist.SectionData
import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Each list of [source] sorted with [PlayerOrdering.comparator]. */
internal class SortedPlayersFlow(private val source: Flow<List<SocialPlayer>>) : Flow<List<SocialPlayer>> {
    override suspend fun collect(collector: FlowCollector<List<SocialPlayer>>) =
        source.collect(SortingCollector(collector))
}

/** Each list of [source] sorted with [comparator]. */
internal class SortedListFlow(
    private val source: Flow<List<SocialPlayer>>,
    private val comparator: PlayerComparator,
) : Flow<List<SocialPlayer>> {
    override suspend fun collect(collector: FlowCollector<List<SocialPlayer>>) =
        source.collect(SortedListCollector(collector, comparator))
}

/** Each list of [source] as the suggested friends section. */
internal class SuggestedFriendsFlow(private val source: Flow<List<SocialPlayer>>) : Flow<SectionData> {
    override suspend fun collect(collector: FlowCollector<SectionData>) =
        source.collect(SuggestedFriendsCollector(collector))
}

/** Joins the incoming invites and the friends into the friends screen's sections. */
internal class FriendsListBuilder :
    suspend (List<SocialPlayer>, List<SocialPlayer>) -> PersistentList<SectionData> {
    override suspend fun invoke(incoming: List<SocialPlayer>, friends: List<SocialPlayer>): PersistentList<SectionData> =
        buildFriendsList(incoming, friends)
}
