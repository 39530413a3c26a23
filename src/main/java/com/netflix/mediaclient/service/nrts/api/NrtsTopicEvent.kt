package com.netflix.mediaclient.service.nrts.api

import org.json.JSONObject

/** A message pushed on a subscribed topic. */
data class NrtsTopicEvent(
    val messageId: String?,
    val timestamp: Long,
    val messageType: String?,
    val payload: Payload
) : NrtsEvent {
    data class Payload(val data: JSONObject)
}
