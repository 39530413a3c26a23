package com.netflix.mediaclient.util

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

/**
 * A [TrackingInfo] that wraps a [JSONObject].
 */
class JsonTrackingWrapperAlt(
    private val json: JSONObject
) : TrackingInfo {

    override fun toJSONObject(): JSONObject {
        return json
    }

    /**
     * @return [JSONObject.toString] of the wrapped object.
     */
    override fun toString(): String {
        return json.toString()
    }
}
