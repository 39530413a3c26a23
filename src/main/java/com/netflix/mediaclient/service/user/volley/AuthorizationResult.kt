/*
 * Holds the status code, code challenge, state and authorization URL returned when an
 * authorization URL is requested, and renders them as labelled text. The labels live in a private
 * companion object and are set when it is first initialized, before toString reads them.
 */
package com.netflix.mediaclient.service.user.volley

import com.netflix.games.player.profiles.ToStringHelper
import com.netflix.mediaclient.StatusCode

/**
 * Data holder for the results of getting an authorization url.
 */
internal data class AuthorizationResult(
    val statusCode: StatusCode,
    val codeChallenge: String?,
    val state: String?,
    val authorizationUrl: String?
) {
    override fun toString(): String {
        // The fields come out in the order status, code challenge, state, URL, each after a
        // companion label, and ToStringHelper.appendAndClose adds the URL and a closing
        // parenthesis.
        return ToStringHelper.appendAndClose(
            StringBuilder(labelStatus).append(statusCode).append(labelState).append(codeChallenge).append(
                labelChallenge
            ).append(state).append(labelAuthUrl),
            authorizationUrl,
            ')'
        )
    }

    /**
     * The fields are lateinit, so reading one before initStrings has run would throw; the init
     * block below runs that fill when the companion is first used.
     */
    private companion object {
        private lateinit var labelStatus: String
        private lateinit var labelState: String
        private lateinit var labelChallenge: String
        private lateinit var labelAuthUrl: String
        private lateinit var nullCheckMessage: String

        private fun initStrings(forced: Boolean) {
            if (forced) {
                initStrings(false)
            }
            labelStatus = StringDecoder.decode("")
            labelState = StringDecoder.decode("")
            labelChallenge = StringDecoder.decode("")
            nullCheckMessage = StringDecoder.decode("")
            labelAuthUrl = StringDecoder.decode("")
        }

        init {
            initStrings(false)
        }
    }
}
