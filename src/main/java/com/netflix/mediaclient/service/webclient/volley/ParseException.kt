package com.netflix.mediaclient.service.webclient.volley

import com.netflix.android.volley.VolleyError

/** A response body that could not be parsed at all. */
class ParseException : VolleyError {
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause?.message, cause)
}
