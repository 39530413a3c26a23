/*
 * Runs Apollo queries and mutations through NetflixApolloClient, adding headers and, when a QoE
 * network tracker exists, wrapping each call in a PerformanceTrace. prepareCall must run first: it
 * opens the trace, adds it to the tracker's traceStore to get a request id, and sets the headers.
 * awaitResponse then uses that id to open the network sections, execute the call, report the
 * response, and record a NetworkCallEvent. It removes the trace from the store whether the call
 * succeeds or throws. If there is no tracker, or no id comes back, every tracing step and the
 * tracing headers are skipped.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.http.HttpMethod
import com.netflix.cl.model.NetworkCallEvent
import com.netflix.games.discovery.cl.StringConcat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.graphqlrepo.api.client.fetcher.ResponseFetcher
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.impl.client.NetflixApolloClient
import com.netflix.nfgsdk.internal.qoe.api.QoeManager
import com.netflix.nfgsdk.internal.qoe.impl.NetworkQoeProvider
import com.netflix.nfgsdk.internal.qoe.impl.coreperformance.PerformanceTrace
import java.util.concurrent.TimeUnit

internal class GraphQLRepositoryImpl(private val netflixApolloClient: NetflixApolloClient) :
    GraphQLRepository {
    /**
     * This is read once when the object is built; it is null if QoeManager has no instance or that
     * instance's tracker is null.
     */
    private val networkTracker = (QoeManager.getInstance() as NetworkQoeProvider?)?.networkTracker
    override suspend fun <D : Query.Data> query(
        query: Query<D>, profileGuid: String?, requestUuid: String?
    ): ApolloResponse<D> {
        val call = netflixApolloClient.apolloClient.query(query)
        // prepareCall is evaluated before awaitResponse runs, so the headers are set and the trace
        // is registered before the call executes.
        return awaitResponse(call, prepareCall(call, profileGuid, requestUuid))
    }

    override suspend fun <D : Mutation.Data> mutate(
        mutation: Mutation<D>,
        fetcher: ResponseFetcher,
        profileGuid: String?,
        requestEncryptedTokens: Boolean,
        requestUuid: String?
    ): ApolloResponse<D> {
        val call = netflixApolloClient.apolloClient.mutation(mutation)
        // The tokens header is sent only when the caller asks for it; queries never send it.
        if (requestEncryptedTokens) {
            call.addHttpHeader("X-Netflix-Internal-Request-User-Tokens", "true")
        }

        // The caller's fetcher sets the priority header here; query relies on the default
        // ResponseFetcher.DEFAULT.
        return awaitResponse(call, prepareCall(call, profileGuid, requestUuid, fetcher))
    }

    private suspend fun <D : Operation.Data> awaitResponse(
        call: ApolloCall<D>, requestId: String?
    ): ApolloResponse<D> {
        // The operation name builds the "network<name>" section key, which is also the key later
        // looked up in startTimes and networkCallEvents.
        val serviceName = call.operation.name()
        if (networkTracker != null) {
            val traceStore = networkTracker.traceStore
            if (requestId != null) {
                // Each lookup uses ?., so an id whose trace is no longer in the store is skipped
                // quietly.
                traceStore.traces[requestId]?.startSection("networkResponse")
                traceStore.traces[requestId]?.startSection("network$serviceName")
            }
        }
        val response = try {
            call.execute()
        } catch (e: Exception) {
            // A failed call (HTTP error, no connection) ends its trace too: open traces would
            // otherwise fill the store, and past its limit no call would be traced again.
            if (requestId != null) networkTracker?.traceStore?.removeTrace(requestId)
            throw e
        }
        // This also runs when requestId is null; the tracker gets the call and response
        // regardless.
        networkTracker?.trackResponse(call, response, requestId)
        if (networkTracker != null) {
            val traceStore = networkTracker.traceStore
            if (requestId != null) {
                traceStore.traces[requestId]?.endSection("parseResponse")
                traceStore.traces[requestId]?.endSection("networkResponse")
                val trace = traceStore.traces[requestId]
                if (trace != null) {
                    // Records the network call's duration against its recorded start time
                    val eventName = "network$serviceName"
                    // The duration is the current time in microseconds minus startTime, so
                    // startTime must be in microseconds as well; a start of 5,000,000 µs read at
                    // 5,000 ms + 2 ms gives 2,000 µs.
                    val startTime = trace.startTimes[eventName]
                    if (startTime != null) {
                        // The list for each event name is created on first use, so repeated events
                        // under the same name add to it.
                        if (trace.networkCallEvents[eventName] == null) {
                            trace.networkCallEvents[eventName] = ArrayList()
                        }
                        trace.networkCallEvents[eventName]?.add(
                            NetworkCallEvent(
                                TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()) - startTime,
                                requestId,
                                startTime
                            )
                        )
                    } else {
                        // A missing start time is only logged; the response is still returned. The
                        // "null" fallback covers a null result from StringConcat.
                        val message = StringConcat.concat("endNetworkCallEvent was called but there was no start for ", eventName)
                        Log.error(PerformanceTrace.logTag, message ?: "null")
                    }
                }
                // The call is answered: its trace is finished and leaves the store.
                traceStore.removeTrace(requestId)
            }
        }

        return response
    }

    private fun <D : Operation.Data> prepareCall(
        call: ApolloCall<D>, profileGuid: String?, requestUuid: String?,
        fetcher: ResponseFetcher = ResponseFetcher.DEFAULT
    ): String? {
        var requestId: String? = null
        if (networkTracker != null) {
            // The nested sections (GraphQLQuery, then the operation name, then beforeQuery) are
            // opened on the trace before it is stored, so its start times exist before any id
            // does.
            val trace = PerformanceTrace(3)
            trace.startSection("GraphQLQuery")
            trace.startSection(call.operation.name())
            trace.startSection("beforeQuery")
            // A null id means the trace was not stored; everything below that depends on requestId
            // is then skipped.
            requestId = networkTracker.traceStore.addTrace(trace)
            if (requestId != null) {
                networkTracker.traceStore.traces[requestId]?.endSection("beforeQuery")
                networkTracker.traceStore.traces[requestId]?.startSection("query")
            }
        }
        // Every call, query or mutation, is sent as POST and carries the fetcher's string form as
        // its priority header.
        call
            .addHttpHeader("X-Netflix-Internal-Volley-Priority", fetcher.toString())
            .httpMethod(HttpMethod.Post)

        if (requestId != null) {
            // The same generated id goes into both tracing headers, tying the server request to
            // this trace.
            call
                .addHttpHeader("X-Netflix.tracing.cl.userActionId", requestId)
                .addHttpHeader("X-Netflix.request.toplevel.uuid", requestId)
        }

        // A null or empty profile guid leaves the header off, and the same holds for requestUuid
        // below.
        if (!profileGuid.isNullOrEmpty()) {
            call.addHttpHeader("X-Netflix-Internal-Profile-Guid", profileGuid)
        }

        if (!requestUuid.isNullOrEmpty()) {
            call.addHttpHeader("X-Netflix.request.uuid", requestUuid)
        }

        return requestId
    }
}
