package com.netflix.nfgsdk.internal.qoe.impl.network

import com.netflix.nfgsdk.internal.qoe.impl.coreperformance.PerformanceTrace
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The traces of the requests in flight, by request id (sent as the tracing header). */
class TraceStore(private val maxTraces: Int = 100) {
    val traces: MutableMap<String, PerformanceTrace> = ConcurrentHashMap()

    /** Keeps the trace under a new request id; null when too many traces are open. */
    fun addTrace(trace: PerformanceTrace): String? {
        if (traces.size >= maxTraces) return null
        val requestId = UUID.randomUUID().toString()
        traces[requestId] = trace
        return requestId
    }

    fun removeTrace(requestId: String): PerformanceTrace? = traces.remove(requestId)
}
