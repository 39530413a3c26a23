/*
 * Routes one subscription either straight to the client or through the client's registry,
 * depending on the enabled flag and the connection state. When the flag is false and the client is
 * connected, it logs and calls subscribe. Otherwise it logs both states and, under the registry's
 * lock, adds an entry, builds a request with a fresh id, records it as pending and sends its
 * encoded payload. All log text is assembled from strings decoded once in the companion.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.nrts.api.NrtsSubscription
import com.netflix.mediaclient.service.nrts.impl.client.NrtsClient
import com.netflix.mediaclient.service.nrts.impl.client.NrtsJson
import com.netflix.mediaclient.service.nrts.impl.client.SubscriptionEntry
import com.netflix.mediaclient.service.nrts.impl.client.SubscriptionRegistry
import com.netflix.mediaclient.service.nrts.impl.client.SubscriptionRequest
import kotlinx.serialization.encodeToString

internal class RegisterSubscriptionAction(
    private val owner : NrtsServiceImpl,
    private val event : NrtsSubscription
) {

    suspend fun runWith(
        enabled : Boolean
    ) {
        // Both conditions must hold for the direct path. A true flag or a disconnected client
        // always falls through to registry registration.
        if (!enabled && owner.client.connected) {
            // Hand the subscription straight to the client.
            val message: String? = "${logPrefixA}${event.hashCode()}${logSeparator}$event${logMiddleA}${owner.client.connected}${logMiddle}$enabled${separator}"
            Log.debug(NrtsServiceImpl.log.logTag, message ?: nullMessage)
            owner.client.subscribe(event)
            return
        }

        val message: String? = "${logPrefixD}${event.hashCode()}${logSeparator}${event}${logSuffixB}${owner.client.connected}${logMiddle}${enabled},"
        Log.debug(NrtsServiceImpl.log.logTag, message ?: nullMessage)

        val client = owner.client
        val clientMessage: String? = "${logPrefixC}$event"
        Log.debug(NrtsClient.log.logTag, clientMessage ?: nullMessage)
        val registry = client.registry
        // Locking the registry keeps the duplicate check, entry add, id assignment and
        // pending-request record as one step for any code that locks the same registry.
        synchronized(registry) {
            // A subscription is only registered and sent once.
            val existing = registry.entries.firstOrNull { it.subscription == event }
            // A duplicate is only logged as a warning: nothing is added, no id is consumed and
            // nothing is sent.
            if (existing != null) {
                val duplicateMessage: String? = "${duplicateLogPrefix}$event${duplicateLogSuffix}"
                Log.warn(SubscriptionRegistry.log.logTag, duplicateMessage ?: nullMessage)
            } else {
                val entry = SubscriptionEntry(event)
                registry.entries.add(entry)
                // getAndIncrement returns the current counter and then advances it, so successive
                // registrations get distinct ids.
                val requestId = "${subscriptionIdPrefix}${registry.requestCounter.getAndIncrement()}"
                val request = SubscriptionRequest(requestId, listOf(entry))
                // The request is stored under its id before its payload is sent.
                registry.pendingRequests[requestId] = request
                val format = NrtsJson.create(false, "")
                // Only the request's payload is encoded and sent, and the send call's result is
                // logged.
                val sent = registry.send(format.encodeToString(request.payload))
                val sentMessage: String? = "${addedLogPrefix}$sent"
                Log.debug(SubscriptionRegistry.log.logTag, sentMessage ?: nullMessage)
            }
        }
    }

    /**
     * These values are decoded once, when the companion initializes, and are reused for every log
     * line.
     */
    private companion object {
        @JvmStatic
        val subscriptionIdPrefix : String = NrtsServiceImpl.decodeString("")

        @JvmStatic
        val separator : String = NrtsServiceImpl.decodeString("")

        @JvmStatic
        val logPrefixA : String = NrtsServiceImpl.decodeString("")

        @JvmStatic
        val logPrefixC : String = NrtsServiceImpl.decodeString("")

        @JvmStatic
        val logPrefixD : String = NrtsServiceImpl.decodeString("")

        @JvmStatic
        val logSeparator : String = NrtsServiceImpl.decodeString("")

        @JvmStatic
        val logMiddle : String = NrtsServiceImpl.decodeString("")

        @JvmStatic
        val logMiddleA : String = NrtsServiceImpl.decodeString("")

        @JvmStatic
        val logSuffixB : String = NrtsServiceImpl.decodeString("")

        @JvmStatic
        val nullMessage : String = NrtsServiceImpl.decodeString("")

        @JvmStatic
        val duplicateLogPrefix : String = NrtsServiceImpl.decodeString("")

        @JvmStatic
        val duplicateLogSuffix : String = NrtsServiceImpl.decodeString("")

        @JvmStatic
        val addedLogPrefix : String = NrtsServiceImpl.decodeString("")
    }
}
