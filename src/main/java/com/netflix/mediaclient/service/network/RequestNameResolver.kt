package com.netflix.mediaclient.service.network

import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.util.StringUtils2

/**
 * To obtain a name for any [NetflixDataRequest] generically.
 */
class RequestNameResolver private constructor() {

    companion object {
        fun describeRequest(request: NetflixDataRequest): String {
            // If we have a simple class name, go with it
            var desc: String = if (!StringUtils2.isBlank(request.javaClass.simpleName)) {
                request.javaClass.simpleName
            } else if (request is HttpsVolleyRequest<*> && request.tag != null) {
                // If Tag is a string, go with it, otherwise convert toString
                if (request.tag is String) {
                    request.tag as String
                } else request.tag.toString()
            } else ""

            return desc
        }
    }
}
