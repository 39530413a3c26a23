/*
 * Supplies a LogContext whose tag is the companion's logTag. The companion initializer fills that
 * tag through initStrings when the class initializes, before any instance is constructed.
 */
package com.netflix.mediaclient.service.user.volley

import com.netflix.mediaclient.LogContext

class SignupLog internal constructor() : LogContext(SignupLog.Companion.logTag) {
    companion object {
        private lateinit var logTag: String

        init {
            SignupLog.initStrings(false)
        }

        // Decodes the log tag.
        @JvmStatic
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                SignupLog.initStrings(false)
            }
            logTag = StringDecoder.decode("")
        }
    }
}
