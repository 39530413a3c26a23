package com.netflix.cl.model

import org.json.JSONObject

/** What the logger can put into a logging envelope. */
interface JsonSerializable {
    fun toJSONObject(): JSONObject
}
