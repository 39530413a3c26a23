package com.netflix.mediaclient.service.webclient.volley

import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.StatusCode

/** A response that arrived but could not be read; its message tells which part failed. */
class ParsingException @JvmOverloads constructor(message: String? = null) : VolleyError(message) {
    companion object {
        /** The status a parsing failure maps to when its message says no more. */
        @JvmField
        val errorCode: StatusCode = StatusCode.PARSE_ERROR
    }
}
