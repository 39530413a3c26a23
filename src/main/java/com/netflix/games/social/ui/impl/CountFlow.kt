/*
 * Turns a stream of player lists into a stream of counts: each collect wraps the caller's
 * collector in a CountAvailableCollector, which replaces every list the source emits with its
 * number of Available players.
 */
package com.netflix.games.social.ui.impl

import com.netflix.games.social.ui.models.AvailabilityStatus
import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] of [SocialPlayer] list that emits the number of [AvailabilityStatus.Available] players.
 */
internal class CountFlow(private val source: Flow<List<SocialPlayer>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) =
        source.collect(CountAvailableCollector(collector))
}

private class CountAvailableCollector(private val downstream: FlowCollector<Int>) :
    FlowCollector<List<SocialPlayer>> {
    /**
     * Each source list yields exactly one count, so an empty list emits 0 and two Available
     * players among three emit 2.
     */
    override suspend fun emit(value: List<SocialPlayer>) =
        downstream.emit(value.count { it.status == AvailabilityStatus.Available })
}
