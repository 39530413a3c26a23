/*
 * Exposes an existing JSONObject as TrackingInfo, handing back the same object and its string
 * form.
 */
package com.netflix.mediaclient.util

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

class JsonTrackingWrapper(
    private val json: JSONObject
) : TrackingInfo {
    override fun toJSONObject(): JSONObject = json
    override fun toString(): String = json.toString()
}
