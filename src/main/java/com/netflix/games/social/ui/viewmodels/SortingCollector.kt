package com.netflix.games.social.ui.viewmodels

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits each list sorted with [PlayerOrdering.comparator].
 *
 * @param collector downstream collector
 */
public class SortingCollector(
  private val collector: FlowCollector<List<SocialPlayer>>
) : FlowCollector<List<SocialPlayer>> {
  override suspend fun emit(value: List<SocialPlayer>) {
    // sortedWith returns a new sorted list, so the upstream list keeps its own order.
    collector.emit(value.sortedWith(PlayerOrdering.comparator))
  }
}
