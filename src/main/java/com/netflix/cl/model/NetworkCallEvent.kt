package com.netflix.cl.model

/** One network call of a performance trace: how long it took (µs), its request and start. */
class NetworkCallEvent(
    val durationMicros: Long,
    val requestId: String?,
    val startTime: Long
) : Data()
