package com.netflix.cl.model.event

import com.netflix.cl.model.Data

/**
 * An event the logger sends. The logger stamps it when it takes it: [id], [time] (ms since the
 * epoch, from the platform's clock) and the ids of the sessions open at that moment.
 */
abstract class Event : Data() {
    var id: Long = 0L
    var time: Long = 0L
    var sessionIds: List<Long>? = null
}
