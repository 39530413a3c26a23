/*
 * Holds a successful token fetch as the access token gwat and its nonce, with statusCode fixed to
 * WEBSOCKET_TOKEN_OK so callers can branch on status like any other NetworkResult.
 */
package com.netflix.mediaclient.service.websocket.network

import com.netflix.mediaclient.StatusCode

data class SuccessResult(
    override val gwat: String,
    override val nonce: String,
) : NetworkResult {
    override val statusCode: StatusCode = StatusCode.WEBSOCKET_TOKEN_OK

    /**
     * Builds prefix, token, suffix, nonce and a closing parenthesis, the same layout FailureResult
     * uses for its fields.
     */
    override fun toString(): String {
        return prefix + gwat + suffix + nonce + ')'
    }

    companion object {
        lateinit var prefix: String
        lateinit var tokenParamName: String
        lateinit var nonceParamName: String
        lateinit var suffix: String

        /**
         * Assigns the text pieces on class load, before any toString can read them, since an unset
         * lateinit would throw.
         */
        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(polish: Boolean) {
            if (polish) {
                initStrings(false)
            }
            prefix = FetchResultContinuation.decode("")
            tokenParamName = FetchResultContinuation.decode("")
            nonceParamName = FetchResultContinuation.decode("")
            suffix = FetchResultContinuation.decode("")
        }
    }
}
