/*
 * Handles one incoming client event. The JSON payload is decoded first. While holding the lock on
 * client.pending, the pending request registered under the event's label is removed, and the
 * event's keys are written into that request's items. After the lock is released, every entry that
 * has a key is passed to the client's handler with its enabled flag.
 */
package com.netflix.mediaclient.service.nrts.impl.event

import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.DetailedStatusException
import com.netflix.mediaclient.service.nrts.impl.client.NrtsClient
import com.netflix.mediaclient.service.nrts.impl.client.PendingRequests
import com.netflix.mediaclient.service.nrts.impl.log.NrtsLogs
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class ClientEventTask(private val client: NrtsClient, private val payload: String) : EventTask {
    override val name: String
        get() = EventMessageCompanion.decodeString("")

    override fun execute() {
        // Decoding happens before the lock is taken, so a malformed payload throws before any
        // pending state is touched.
        val data = Json.decodeFromString<EventData>(payload)
        synchronized(client.pending) {
            Log.d(PendingRequests.LOG.logTag, EventMessageCompanion.decodeString("") + data.label)
            // Removing the request means a label is completed at most once; a repeated event with
            // the same label finds nothing here.
            val pendingRequest = client.pending.requests.remove(data.label)
            if (pendingRequest != null && pendingRequest.key == data.label) {
                Log.d(PendingRequests.LOG.logTag, EventMessageCompanion.decodeString(""))
                val expectedSize = client.pending.expected.size
                // On a size mismatch only the overlapping entries are applied
                val size = data.values.size.takeIf {
                    it == expectedSize
                } ?: data.values.size.takeIf {
                    it > expectedSize
                }?.let { items ->
                    Log.e(NrtsLogs.LOG.logTag, EventMessageCompanion.decodeString(""))
                    NrtsLogs.reporter.report(ErrorType.internalServer, EventMessageCompanion.decodeString("") + items + EventMessageCompanion.decodeString("") + expectedSize, DetailedStatusException(StatusCode.GAME_CLIENT_NRTS_SCHEMA_MISMATCH), false)
                    expectedSize
                } ?: data.values.size.also { items ->
                    Log.e(NrtsLogs.LOG.logTag, EventMessageCompanion.decodeString(""))
                    NrtsLogs.reporter.report(ErrorType.internalServer, EventMessageCompanion.decodeString("") + items + EventMessageCompanion.decodeString("") + expectedSize, DetailedStatusException(StatusCode.GAME_CLIENT_NRTS_SCHEMA_MISMATCH), false)
                }
                // Entry i of the event fills item i of the pending request, so the order of the
                // values matters.
                repeat(size) { index ->
                    Log.d(PendingRequests.LOG.logTag, EventMessageCompanion.decodeString("") + data.values[index].enabled + EventMessageCompanion.decodeString("") + data.values[index].key + EventMessageCompanion.decodeString("") + index + ' ')
                    pendingRequest.items[index].data = data.values[index].key
                }
            }
        }
        // This runs for all values whether or not a pending request matched; entries without a
        // key, or with a key findItem does not resolve, are skipped.
        data.values.forEach { req ->
            val key = req.key ?: return@forEach
            client.findItem(key)?.also { item ->
                client.handler.update(item.id, req.enabled)
            }
        }
    }

    companion object
}
