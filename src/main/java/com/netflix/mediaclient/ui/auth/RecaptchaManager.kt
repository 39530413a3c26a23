/*
 * Handles reCAPTCHA work for one ComponentActivity by handing it to RecaptchaRequestHandler.
 * canDoRecaptcha asks the handler whether the activity can run a challenge and reduces the answer
 * to a Boolean. getRecaptcha builds a new handler for each request and leaves the outcome to the
 * caller's callback. Outcomes travel as RecaptchaResponse, which keeps the token, error, response
 * time and Status together.
 */
package com.netflix.mediaclient.ui.auth

import androidx.activity.ComponentActivity
import com.netflix.mediaclient.android.app.Status

/**
 * The activity is passed to every handler this manager creates, so one manager serves one
 * activity.
 */
class RecaptchaManager(val activity: ComponentActivity) {
    companion object {
        private var activityParamName: String = ""
        private var callbackParamName: String = ""
        init { initStrings() }
        /**
         * Passing true makes the nested default call assign both names, then this call assigns
         * them again.
         */
        fun initStrings(clearCaches: Boolean = false) {
            if (clearCaches) initStrings()
            activityParamName = SdkAuthActivity.decodeString("")
            callbackParamName = SdkAuthActivity.decodeString("")
        }
    }
    interface RecaptchaResponseCallback {
        /**
         * Receives the outcome for a getRecaptcha request; getRecaptcha itself returns nothing, so
         * this is the only way the result reaches the caller.
         */
        fun onRecaptchaResponse(result: RecaptchaResponse)
    }

    /**
     * token and error are both nullable, so callers should not assume a token is present.
     */
    data class RecaptchaResponse(
        val token: String?,
        val error: String?,
        val responseTime: Int,
        val status: Status
    ) {
        // Labels come from the decoded string table
        override fun toString(): String {
            // Prints token, error, responseTime and status in that order; a null token or error
            // appears as "null".
            return StringBuilder(toStringHeader).append(token).append(labelBeforeError).append(error)
                .append(labelBeforeResponseTime).append(responseTime).append(labelBeforeStatus)
                .append(status).append(')').toString()
        }

        companion object {
            private var toStringHeader: String = ""
            private var labelBeforeError: String = ""
            private var labelBeforeResponseTime: String = ""
            private var labelBeforeStatus: String = ""
            private var statusParamName: String = ""
            init { initStrings() }
            fun initStrings(clearCaches: Boolean = false) {
                if (clearCaches) initStrings()
                labelBeforeError = SdkAuthActivity.decodeString("")
                statusParamName = SdkAuthActivity.decodeString("")
                toStringHeader = SdkAuthActivity.decodeString("")
                labelBeforeResponseTime = SdkAuthActivity.decodeString("")
                labelBeforeStatus = SdkAuthActivity.decodeString("")
            }
        }
    }

    fun canDoRecaptcha(): Boolean {
        // Only isSucceeded of the handler's answer is kept; any other detail it carries is dropped
        // here.
        return RecaptchaRequestHandler.canDoRecaptcha(activity).isSucceeded
    }

    fun getRecaptcha(callback: RecaptchaResponseCallback) {
        // Each call builds a fresh handler, so two calls start two separate requests, each with
        // its own callback.
        RecaptchaRequestHandler(activity, callback).execute()
    }
}
