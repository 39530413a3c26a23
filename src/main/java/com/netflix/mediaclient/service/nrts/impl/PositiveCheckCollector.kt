/*
 * Maps each value from an upstream flow to a positivity check.
 */
package com.netflix.mediaclient.service.nrts.impl

import kotlinx.coroutines.flow.FlowCollector

class PositiveCheckCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(
        value : T
    ) {
        // toInt truncates, so 0.9 becomes false, and a value that is not a Number throws
        // ClassCastException.
        return collector.emit((value as Number).toInt() > 0)
    }
}
