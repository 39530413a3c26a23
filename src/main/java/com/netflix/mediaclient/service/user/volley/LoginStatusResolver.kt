package com.netflix.mediaclient.service.user.volley

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.DetailedStatusException
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.ErrorMessage
import com.netflix.nfgsdk.internal.graphql.data.type.CauseType2

/**
 * Turns the cause of a login failure into the status the login screen shows (unknown id, wrong
 * password); any other cause fails the login, with the server's message when it sent one.
 */
object LoginStatusResolver {
    @JvmStatic
    fun resolve(cause: CauseType2, message: ErrorMessage?): Status = when (cause) {
        CauseType2.UNRECOGNIZED_EMAIL_OR_PHONE -> AppHolder.USER_NOT_FOUND
        CauseType2.INCORRECT_PASSWORD -> AppHolder.INVALID_PASSWORD
        else -> message?.value?.let {
            DetailedStatusException(StatusCode.LOGIN_FAILED).apply {
                this.message = it
                retryable = true
            }
        } ?: AppHolder.LOGIN_FAILED
    }
}
