/*
 * Maps each list the source emits to its size by wrapping the downstream collector in
 * SizeCollector whenever collection starts.
 */
package com.netflix.games.social.ui.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the size of a list emitted by its source.
 */
internal class ListSizeFlow(private val source: Flow<List<*>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) =
        source.collect(SizeCollector(collector))

    private class SizeCollector(private val downstream: FlowCollector<Int>) :
        FlowCollector<List<*>> {
        // Elements are never inspected, so null entries still count, and an empty list emits 0.
        override suspend fun emit(value: List<*>) = downstream.emit(value.size)
    }
}
