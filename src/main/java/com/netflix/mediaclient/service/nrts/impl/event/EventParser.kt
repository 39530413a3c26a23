package com.netflix.mediaclient.service.nrts.impl.event

import com.netflix.mediaclient.LogContext
import com.netflix.mediaclient.service.nrts.impl.client.NrtsClient
import com.netflix.mediaclient.service.nrts.impl.log.NrtsLogger
import org.json.JSONObject

internal class EventParser(
        private val client: NrtsClient,
        private val logger: NrtsLogger
) {

    /**
     * Creates an EventHandler instance based on the String input, if applicable.
     *
     * @param payloadJson The JSON input.
     *
     * @return An EventHandler if the label and the type of the input match a known event.
     * Otherwise, null.
     */
    fun parseEvent(payloadJson: String): EventHandler? {
        //1. Quick objectification
        val payload = JSONObject(payloadJson)
        val label = payload.optString(decodeString(""))
        //2. Check the label
        return if (decodeString("") != label) {
            null
        } else {
            val type = payload.optString(decodeString(""))
            when {
                ClientEventTask.errorEvent.isErrorType(type) -> ClientEventTask(client, payloadJson)
                EventBatchHandler.isAckType(type) -> EventBatchHandler(client, logger, payload)
                else -> null
            }
        }
    }

    companion object TagHolder : LogContext(decodeString(""))
}
