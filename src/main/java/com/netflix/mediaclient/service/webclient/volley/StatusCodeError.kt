package com.netflix.mediaclient.service.webclient.volley

import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.StatusCode

/** A request that failed with a known platform status code. */
class StatusCodeError(val statusCode: StatusCode) : VolleyError(statusCode.name) {
    companion object {
        /** Hidden-string hook of the requests in this package; it returns what it is given. */
        @JvmStatic
        fun decode(s: String): String = s
    }
}
