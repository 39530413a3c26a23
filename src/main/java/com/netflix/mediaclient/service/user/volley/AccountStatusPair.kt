/*
 * Holds optional account profile data with a status, and prints both through a custom toString
 * whose fixed text comes from companion fields that initStrings fills when the companion loads.
 */
package com.netflix.mediaclient.service.user.volley

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.AccountProfiles

data class AccountStatusPair(
    val accountData: AccountProfiles?,
    val status: Status
) {
    override fun toString(): String {
        // A null accountData is appended as the text null, and the closing parenthesis is the only
        // literal piece.
        return StringBuilder(toStringPrefix).append(accountData).append(toStringSeparator).append(status).append(')').toString()
    }

    companion object {
        private var toStringPrefix = ""
        private var toStringSeparator = ""
        private var statusParamName = ""
        init { Companion.initStrings(false) }

        fun initStrings(initStrings: Boolean) {
            if (initStrings) initStrings(false)
            Companion.toStringPrefix = StringDecoder.decode("")
            Companion.toStringSeparator = StringDecoder.decode("")
            Companion.statusParamName = StringDecoder.decode("")
        }
    }
}
