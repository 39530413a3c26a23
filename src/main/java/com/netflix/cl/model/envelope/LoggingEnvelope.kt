package com.netflix.cl.model.envelope

import com.netflix.cl.model.Data
import com.netflix.cl.model.context.CLContext
import com.netflix.cl.model.event.Event
import org.json.JSONArray
import org.json.JSONObject

/**
 * One batch the logger hands to its [com.netflix.cl.EventSender]: the events, the contexts in force
 * when they were logged and what the platform says about the app.
 */
class LoggingEnvelope(
    val schema: String?,
    val source: String?,
    val schemaVersion: String?,
    val appVersion: String?,
    val userAgent: String?,
    val osVersion: String?,
    val sentTime: Long,
    val utcOffset: Long,
    val contexts: List<CLContext>,
    val events: List<Event>
) : Data() {

    val numberOfEvents: Int
        get() = events.size

    override fun toJSONObject(): JSONObject {
        val json = JSONObject()
        json.putOpt("schema", schema)
        json.putOpt("source", source)
        json.putOpt("schemaVersion", schemaVersion)
        json.putOpt("appVersion", appVersion)
        json.putOpt("userAgent", userAgent)
        json.putOpt("osVersion", osVersion)
        json.put("sentTime", sentTime)
        json.put("utcOffset", utcOffset)
        json.put("contexts", JSONArray().also { array -> contexts.forEach { array.put(it.toJSONObject()) } })
        json.put("events", JSONArray().also { array -> events.forEach { array.put(it.toJSONObject()) } })
        return json
    }
}
