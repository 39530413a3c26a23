package com.netflix.mediaclient.service.nrts.api

import org.json.JSONObject

/** The parameters the server acknowledged an operation with. */
data class AckParams(val params: JSONObject)
