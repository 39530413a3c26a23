package com.netflix.mediaclient.service.user.volley

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.DetailedStatusException
import com.netflix.nfgsdk.internal.graphql.data.type.AccessDeniedAction

/**
 * Turns the action of an NGP access-denied answer into a status; the server's localized message,
 * when there is one, goes with it and makes the status retryable.
 */
object NgpErrorMapper {
    @JvmStatic
    fun map(action: String, message: String?): DetailedStatusException {
        val status = when (AccessDeniedAction.safeValueOf(action)) {
            AccessDeniedAction.LOGOUT -> DetailedStatusException(StatusCode.NGP_ACCESS_DENIED)
            AccessDeniedAction.EXPIRED -> DetailedStatusException(StatusCode.NGP_ACCESS_EXPIRED)
            AccessDeniedAction.LIMITED -> DetailedStatusException(StatusCode.NGP_ACCESS_LIMITED)
            else -> DetailedStatusException(StatusCode.NGP_ACCESS_ERROR)
        }
        if (message != null) {
            status.message = message
            status.retryable = true
        }
        return status
    }
}
