/*
 * Turns a Volley error into a DetailedStatusException that carries a StatusCode, chosen by the
 * error's type and, for parsing failures, by keywords in the message. toStatusError starts from
 * NETWORK_ERROR and narrows it in one when on the error's type. For errors of no listed type, it
 * checks the cause and the cause's cause for known network exceptions. The chosen status is
 * logged, and the result takes over the original error's cause. The decoded private strings at the
 * bottom serve as log prefixes, log tags and message tokens.
 */
package com.netflix.mediaclient.util

import com.netflix.android.volley.NoConnectionError
import com.netflix.android.volley.ServerError
import com.netflix.android.volley.VolleyError
import com.netflix.games.internal.headless.HeadlessLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.DetailedStatusException
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale

object NetworkErrorMapper {

    /**
     * The when tests the branches in order, so an error that matches more than one type takes the
     * first branch that fits.
     */
    @JvmStatic
    fun VolleyError.toStatusError() : DetailedStatusException{
        // This is the fallback. It stays in place for unlisted error types whose cause chain holds
        // none of the three checked exceptions.
        var statusCode : StatusCode = StatusCode.NETWORK_ERROR

        when (this) {
            is ParsingException -> {
                val errorMessage = message
                val parsingErrorCode = ParsingException.errorCode
                statusCode = StatusCode.PARSE_ERROR
                // A blank or null message leaves PARSE_ERROR in place and skips both the keyword
                // match and the debug log.
                if (!StringUtils2.isBlank(errorMessage)) {
                    if (Log.isLoggable) {
                        HeadlessLogger.logPrefixed(PARSING_MESSAGE_PREFIX, errorMessage, PARSING_LOG_TAG)
                    }
                    // The message is lowercased, so each token has to be lowercase too before
                    // contains can match.
                    val lowercaseMessage = errorMessage!!.lowercase(Locale.US)
                    // The message text decides the more specific status code
                    statusCode = when {
                        // The first token found wins. For example, a message holding both the J
                        // and the H tokens maps to SERVER_ERROR.
                        lowercaseMessage.contains(MATCH_TOKEN_J.lowercase(Locale.getDefault())) -> StatusCode.SERVER_ERROR
                        lowercaseMessage.contains(MATCH_TOKEN_H.lowercase(Locale.getDefault())) -> StatusCode.PARSING_ERROR_H
                        lowercaseMessage.contains(MATCH_TOKEN_E.lowercase(Locale.getDefault())) -> StatusCode.PARSING_ERROR_E
                        lowercaseMessage.contains(MATCH_TOKEN_F.lowercase(Locale.US)) ||
                            lowercaseMessage.contains(MATCH_TOKEN_I) ||
                            lowercaseMessage.contains(MATCH_TOKEN_B) -> StatusCode.PARSING_ERROR_F
                        lowercaseMessage.contains(MATCH_TOKEN_G.lowercase(Locale.getDefault())) -> StatusCode.PARSING_ERROR_G
                        lowercaseMessage.contains(MATCH_TOKEN_C.lowercase(Locale.getDefault())) -> StatusCode.PARSING_ERROR_C
                        lowercaseMessage.contains(MATCH_TOKEN_K.lowercase(Locale.getDefault())) ||
                            lowercaseMessage.contains(MATCH_TOKEN_A.lowercase(Locale.getDefault())) ||
                            lowercaseMessage.contains(MATCH_TOKEN_D.lowercase(Locale.getDefault())) -> StatusCode.PARSING_ERROR_K
                        lowercaseMessage.contains(MATCH_TOKEN_L.lowercase(Locale.getDefault())) -> StatusCode.PARSING_ERROR_L
                        else -> StatusCode.PARSE_ERROR
                    }
                    Log.d(PARSING_LOG_TAG, PARSING_ERROR_PREFIX + statusCode)
                }
            }
            is ParseException -> {
                statusCode = StatusCode.PARSE_ERROR
            }
            is ServerError -> {
                statusCode = StatusCode.SERVER_ERROR
            }
            is NoConnectionError -> {
                statusCode = StatusCode.NO_CONNECTION
            }
            is StatusCodeError -> {
                // A StatusCodeError already carries a status, which is passed through unchanged.
                statusCode = this.statusCode
            }
            else -> {
                if (cause is UnknownHostException) {
                    statusCode = StatusCode.UNKNOWN_HOST
                } else if (cause is ConnectException) {
                    statusCode = StatusCode.CONNECTION_FAILED
                } else if (cause is SocketTimeoutException) {
                    statusCode = StatusCode.SOCKET_TIMEOUT
                } else {
                    // Only two levels of the cause chain are inspected. For example, a cause
                    // wrapping a SocketTimeoutException gives SOCKET_TIMEOUT, but an exception
                    // nested one level deeper leaves NETWORK_ERROR.
                    cause?.cause?.let { cause2 ->
                        if (cause2 is UnknownHostException) {
                            statusCode = StatusCode.UNKNOWN_HOST
                        } else if (cause2 is ConnectException) {
                            statusCode = StatusCode.CONNECTION_FAILED
                        } else if (cause2 is SocketTimeoutException) {
                            statusCode = StatusCode.SOCKET_TIMEOUT
                        }
                    }
                }
            }
        }
        Log.d(MAPPER_LOG_TAG, STATUS_LOG_PREFIX + statusCode)
        // The new exception takes this error's cause, not the Volley error itself.
        return DetailedStatusException(statusCode).also { it.cause = this.cause }
    }

    private val STATUS_LOG_PREFIX = WebUtils.decode("")
    private val PARSING_ERROR_PREFIX = WebUtils.decode("")
    private val PARSING_MESSAGE_PREFIX = WebUtils.decode("")

    private val PARSING_LOG_TAG = WebUtils.decode("")

    private val MAPPER_LOG_TAG = WebUtils.decode("")

    /**
     * These letters are only labels. The when above fixes which token takes priority when a
     * message contains several.
     */
    private val MATCH_TOKEN_A = WebUtils.decode("")
    private val MATCH_TOKEN_B = WebUtils.decode("")
    private val MATCH_TOKEN_C = WebUtils.decode("")
    private val MATCH_TOKEN_D = WebUtils.decode("")
    private val MATCH_TOKEN_E = WebUtils.decode("")
    private val MATCH_TOKEN_F = WebUtils.decode("")
    private val MATCH_TOKEN_G = WebUtils.decode("")
    private val MATCH_TOKEN_H = WebUtils.decode("")
    private val MATCH_TOKEN_I = WebUtils.decode("")
    private val MATCH_TOKEN_J = WebUtils.decode("")
    private val MATCH_TOKEN_K = WebUtils.decode("")
    private val MATCH_TOKEN_L = WebUtils.decode("")
}
