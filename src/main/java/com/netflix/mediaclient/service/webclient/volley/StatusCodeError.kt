package com.netflix.mediaclient.service.webclient.volley

import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.StatusCode

/** A request that failed with a known platform status code. */
class StatusCodeError(val statusCode: StatusCode) : VolleyError(statusCode.name) {
    companion object {
        /** Hidden-string hook of the requests in this package; the text is not in the tree. */
        @JvmStatic
        fun decode(s: String): String = s
    }
}
