/*
 * Wraps a list collector and forwards only non-empty lists, so an empty emission never reaches the
 * downstream collector.
 */
package com.netflix.nfgsdk.internal.achievement.ui.impl

import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyListCollector<T>(
    private val collector: FlowCollector<List<T>>
) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        val nonEmpty = value.isNotEmpty()
        if (nonEmpty) {
            collector.emit(value)
        }
    }
}
