/*
 * Holds a failed network outcome as a status code and optional message, with gwat and nonce always
 * null so callers can read any NetworkResult the same way.
 */
package com.netflix.mediaclient.service.websocket.network

import com.netflix.mediaclient.StatusCode

data class FailureResult(
    override val statusCode: StatusCode,
    private val errorMessage: String?,
) : NetworkResult {
    override val gwat: String? = null
    override val nonce: String? = null

    /**
     * A null errorMessage is printed as the text null by string concatenation.
     */
    override fun toString(): String {
        return errorPrefix + statusCode + errorSuffix + errorMessage + ')'
    }

    companion object {
        lateinit var errorSuffix: String
        lateinit var errorPrefix: String
        lateinit var statusCodeParamName: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(polish: Boolean) {
            if (polish) {
                initStrings(false)
            }
            errorSuffix = FetchResultContinuation.decode("")
            errorPrefix = FetchResultContinuation.decode("")
            statusCodeParamName = FetchResultContinuation.decode("")
        }
    }
}
