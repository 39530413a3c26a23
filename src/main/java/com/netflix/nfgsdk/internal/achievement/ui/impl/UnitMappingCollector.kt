/*
 * Emits Unit downstream for each list collected, empty lists included, discarding the contents.
 */
package com.netflix.nfgsdk.internal.achievement.ui.impl

import kotlinx.coroutines.flow.FlowCollector

internal class UnitMappingCollector<T>(
    private val collector: FlowCollector<Unit>
) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        collector.emit(Unit)
    }
}
