/*
 * Closes the timing of a traced GraphQL call when its response arrives. The request id picks the
 * PerformanceTrace that TraceStore keeps. The request sections of that trace are ended and its
 * parsing section begins. Calls with no id or no stored trace are skipped.
 */
package com.netflix.nfgsdk.internal.qoe.impl.network

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.netflix.mediaclient.Log

/** Traces the SDK's GraphQL calls: each call's sections, ended when its response comes in. */
class NetworkTracker {
    val traceStore = TraceStore()

    fun <D : Operation.Data> trackResponse(call: ApolloCall<D>, response: ApolloResponse<D>, requestId: String?) {
        if (requestId == null) return
        val trace = traceStore.traces[requestId] ?: return
        // Sections that were never started are only logged as errors by endSection. The trace
        // stays in the store, since nothing is removed here.
        trace.endSection("query")
        trace.endSection(call.operation.name())
        trace.endSection("GraphQLQuery")
        trace.startSection("parseResponse")
        Log.debug(TAG, "${call.operation.name()} answered, errors=${response.hasErrors()}")
    }

    private companion object {
        const val TAG = "nf_NetworkTracker"
    }
}
