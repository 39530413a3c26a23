/*
 * Converts a signup failure cause and optional localized text into a DetailedStatusException.
 */
package com.netflix.mediaclient.service.user.volley

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.DetailedStatusException
import com.netflix.nfgsdk.internal.graphql.data.CauseLocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.CauseType

class ErrorStatusMapper private constructor() {
    companion object {
        private fun createStatus(cause: CauseType, localizedString: CauseLocalizedString?): DetailedStatusException {
                // Matching uses the ordinal, so it follows CauseType's declaration order: the
                // first three constants get their own codes and any later one gets SIGNUP_FAILED.
                val status = when(cause.ordinal) {
                    0 -> {
                        DetailedStatusException(StatusCode.EMAIL_UNAVAILABLE);
                    }
                    1 -> {
                        DetailedStatusException(StatusCode.ALREADY_SIGNED_IN);
                    }
                    2 -> {
                        DetailedStatusException(StatusCode.SIGNUP_LIMIT_REACHED);
                    }
                    else -> {
                        DetailedStatusException(StatusCode.SIGNUP_FAILED);
                    }
                }
                if (localizedString != null) {
                    val text = localizedString.value
                    // Only non-null text replaces the message and marks the status retryable; e.g.
                    // ordinal 2 with text gives SIGNUP_LIMIT_REACHED carrying that text, while a
                    // null value leaves the default status as built.
                    if (text != null) {
                        status.message = text;
                        status.retryable = true
                    }
                }
            return status
        }
    }
}
