/*
 * Turns an acknowledgement payload into NRTS events and hands them to the client's listener. Each
 * entry of a JSON array is matched by id to an operation the client holds. A matched entry updates
 * that operation's state and yields an UpdateEvent, plus a CompleteEvent when it is flagged
 * complete. An unmatched id or a missing array is logged and reported as an error, and nothing is
 * thrown.
 */
package com.netflix.mediaclient.service.nrts.impl.event

import com.netflix.cl.model.game.ErrorType
import com.netflix.games.discovery.cl.StringUtil
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogContext
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.nrts.api.AckParams
import com.netflix.mediaclient.service.nrts.api.CompleteEvent
import com.netflix.mediaclient.service.nrts.api.NrtsEvent
import com.netflix.mediaclient.service.nrts.api.UpdateEvent
import com.netflix.mediaclient.service.nrts.impl.client.NrtsClient
import com.netflix.mediaclient.service.nrts.impl.log.NrtsLogger
import org.json.JSONObject

internal class EventBatchHandler(
        private val client: NrtsClient,
        private val logger: NrtsLogger,
        private val payload: JSONObject
) : EventHandler {

    override fun getName(): String {
        return decodeString("")
    }

    override fun execute() {
        val arrayOfAcks = payload.optJSONArray(decodeString(""))
        val batch = ArrayList<NrtsEvent>()
        if (arrayOfAcks != null) {
            for (i in 0 until arrayOfAcks.length()) {
                val ackObj = arrayOfAcks.getJSONObject(i)
                // getString and getJSONObject throw JSONException when a key is absent, so one
                // malformed entry ends execute before any event is delivered.
                val id = ackObj.getString(decodeString(""))
                val ackParams = ackObj.getJSONObject(decodeString(""))
                // An absent timestamp becomes 0 and an absent flag becomes false, so an ack
                // without the flag never adds a completion.
                val ts = ackParams.optLong(decodeString(""), 0)
                val isComplete = ackParams.optBoolean(decodeString(""), false)
                val op = client.getOperation(id)
                if (op != null) {
                    val ack = AckParams(ackParams)
                    val event = UpdateEvent(id, ts, ack, op.key)
                    Log.d(logger.getLogTag(), decodeString("") + event)

                    // The state is set here, and all events go out only after the loop, so
                    // listeners already see the new state on the operation.
                    op.state = event.state()
                    batch += event
                    if (isComplete) {
                        // Completion follows its own update; entries A (complete) and then B give
                        // the batch [Update A, Complete A, Update B].
                        batch += CompleteEvent(op.key)
                    }
                } else {
                    //unmatched
                    Log.e(AckEvent.getLogTag(), decodeString("") + id + '!')
                    // An unknown id is only reported; the loop goes on, and the other entries
                    // still produce events.
                    Log.e(NrtsLogger.Companion.getLogTag(), decodeString("") + id + decodeString(""))
                    NrtsLogger.errorReporter.report(
                            ErrorType.internalServer,
                            decodeString("") + id,
                            NetflixStatus(StatusCode.NRTS_UNKNOWN_OPERATION),
                            false
                    )
                }
            }
            //transmitting all of the payloads
            for (event in batch) {
                // Events are delivered in array order, once every entry has been parsed.
                client.listener.onEvent(event)
            }
        } else {
            Log.e(AckEvent.getLogTag(), decodeString(""))
            // Without the array nothing is delivered; the whole payload text goes into the log and
            // the error report instead.
            val payloadString = payload.toString()
            Log.e(logger.getLogTag(), decodeString("") + payloadString + ' ')
            NrtsLogger.errorReporter.report(
                    ErrorType.internalServer,
                    StringUtil.concat(decodeString(""), payloadString),
                    NetflixStatus(StatusCode.NRTS_INVALID_PAYLOAD),
                    false
            )
        }
    }

    companion object AckEvent : LogContext(decodeString("")) {

        fun isAckType(type: String): Boolean = type == decodeString("")
    }
}
