/*
 * Wraps a FlowCollector so that each value, cast unchecked to a SocialPlayer list, is passed on
 * sorted by the given PlayerComparator. A non-list value throws at the cast.
 */
package com.netflix.games.social.ui.viewmodels

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.FlowCollector

class SortedListCollector<T>(
    private val collector: FlowCollector<List<SocialPlayer>>,
    private val comparator: PlayerComparator
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        collector.emit((value as List<SocialPlayer>).sortedWith(comparator))
    }
}
