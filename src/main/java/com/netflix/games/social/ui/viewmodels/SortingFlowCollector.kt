/*
 * Works like SortedListCollector, but sorts each emitted list with the shared
 * PlayerOrdering.comparator instead of one passed in.
 */
package com.netflix.games.social.ui.viewmodels

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.FlowCollector

class SortingFlowCollector<T>(
    private val collector: FlowCollector<List<SocialPlayer>>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        collector.emit((value as List<SocialPlayer>).sortedWith(PlayerOrdering.comparator))
    }
}
