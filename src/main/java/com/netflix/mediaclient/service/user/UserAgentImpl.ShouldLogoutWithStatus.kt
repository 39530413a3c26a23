package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status

internal data class `UserAgentImpl$ShouldLogoutWithStatus`(val shouldLogout: Boolean, val status: Status?) {
    override fun toString(): String {
        return "${toStringPrefix}$shouldLogout$toStringSeparator$status)"
    }

    companion object {
        private lateinit var toStringPrefix: String
        private lateinit var toStringSeparator: String

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(again: Boolean) {
            if (again) {
                initStrings(false)
            }
            toStringPrefix = StringDecryptor.decrypt("")
            toStringSeparator = StringDecryptor.decrypt("")
        }
    }
}
