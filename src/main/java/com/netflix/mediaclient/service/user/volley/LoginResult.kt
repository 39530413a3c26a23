/*
 * Holds an SSO renewal's token and status; toString joins a prefix, the token, a separator, the
 * status and a closing parenthesis.
 */
package com.netflix.mediaclient.service.user.volley

import com.netflix.mediaclient.android.app.Status

data class LoginResult(
    val token: String?,
    val status: Status
) {
    override fun toString(): String =
        toStringPrefix + token + toStringSeparator + status + ")"

    companion object {
        private val toStringPrefix = StringDecoder.decode("")
        private val toStringSeparator = StringDecoder.decode("")
    }
}
