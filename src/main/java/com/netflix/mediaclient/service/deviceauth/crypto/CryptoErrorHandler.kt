/*
 * Maps crypto and key failures to status codes, reports them, and throttles retries of a few
 * codes. reportError logs a DRM-typed error event and then a local log line. The companion keeps
 * one elapsed-time timestamp in preferences: isInCooldown reads and overwrites it, and
 * clearTimestamp deletes it.
 */
package com.netflix.mediaclient.service.deviceauth.crypto

import android.content.Context
import android.os.SystemClock
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.performance.crashreporting.CrashReporterProvider
import com.netflix.games.performance.crashreporting.UserCrashReporter
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppHolder
import com.netflix.mediaclient.android.app.StatusCodeException
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.NetworkUtil
import com.netflix.mediaclient.util.PrefsUtils
import com.netflix.msl.client.error.KeyRequestFailedException
import com.netflix.msl.client.error.ProvideKeyResponseFailedException
import com.netflix.msl.client.error.RestoreKeyFailedException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class CryptoErrorHandler(val appContext: Context, clLogger: ClLogger) {
    fun reportError(statusCode: StatusCode, throwable: Throwable?) {
        // The event carries the status name, its numeric value as text and the throwable's stack
        // text, tagged with the current game-play session id.
        val errorOccurred = ErrorOccurred(
            null,
            null,
            ErrorType.drm,
            ErrorDetails(statusCode.name, statusCode.value.toString(), false, Log.getStackTraceText(throwable), null),
            NetflixPlatformProvider.gamePlaySessionId
        )
        // The event is logged before the local log lines, so it is sent whichever branch runs
        // below.
        Logger.logEvent(errorOccurred)
        if (throwable != null) {
            Log.errorFormat(CryptoStrings.decode(""), statusCode.toString(), throwable)
            val crashReporter = CrashReporterProvider.getReporter() as UserCrashReporter
            Log.debug(crashReporter.tag, CryptoStrings.decode(""))
        } else {
            Log.error(CryptoStrings.decode(""), statusCode.toString())
        }
    }
    fun mapError(throwable: Throwable): StatusCodeException {
        // Branches are tried in order and the first match wins. A RuntimeException caused by
        // UnknownHostException maps to NO_CONNECTIVITY only while no network is available;
        // otherwise it, like any other throwable, maps to GENERIC_FAILURE.
        return when {
            throwable is KeyRequestFailedException -> AppHolder.KEY_REQUEST_FAILED
            throwable is ProvideKeyResponseFailedException -> AppHolder.PROVIDE_KEY_RESPONSE_FAILED
            throwable is RestoreKeyFailedException -> AppHolder.RESTORE_KEY_FAILED
            throwable is RuntimeException && throwable.cause is UnknownHostException &&
                    !NetworkUtil.isNetworkAvailable(appContext) -> AppHolder.NO_CONNECTIVITY
            else -> AppHolder.GENERIC_FAILURE
        }
    }
    companion object RetryThrottle {
        private var lastAttemptKey = ""
        private var contextNullMessage = ""
        private var statusCodeMessage = ""
        /**
         * Runs after the three fields above are set to empty strings, so the decoded values stick;
         * declaring those fields below this block would reset them.
         */
        init {
            initStrings(false)
        }

        /**
         * 15 minutes, that is 900,000 ms.
         */
        val windowMillis = TimeUnit.MINUTES.toMillis(15L)

        @JvmStatic
        fun initStrings(reinit: Boolean) {
            if (reinit) {
                initStrings(false)
            }
            lastAttemptKey = CryptoStrings.decode("")
            contextNullMessage = CryptoStrings.decode("")
            statusCodeMessage = CryptoStrings.decode("")
        }

        @JvmStatic
        fun clearTimestamp(context: Context) {
            // With the key gone, the next check reads the default 0 and reports no cooldown.
            PrefsUtils.remove(context, lastAttemptKey)
        }

        // Only the status codes at ordinals 60 to 62 are throttled.
        private fun isRetryableStatus(code: StatusCode): Boolean {
            return when (code.ordinal) {
                60,
                61,
                62 -> {
                    true
                }
                else -> false
            }
        }

        // Stores the current time and reports whether the previous attempt lies within windowMillis.
        private fun isRecentlyChecked(context: Context?): Boolean {
            // A null context is never in cooldown, and nothing is stored.
            if (context == null) return false
            val now = SystemClock.elapsedRealtime()
            val lastCheckTime = PrefsUtils.getLong2(context, lastAttemptKey, 0L)
            PrefsUtils.putLong(context, lastAttemptKey, now)
            // Example: stored 1,000,000 and now 1,500,000 gives 1,500,000 < 1,900,000, so true.
            // Since every call stores now, repeated calls inside the window keep pushing it
            // forward.
            return lastCheckTime != 0L && now < lastCheckTime + windowMillis
        }

        fun isInCooldown(context: Context?, code: StatusCode): Boolean {
            // Checking the code first keeps other codes from touching the stored timestamp.
            if (!isRetryableStatus(code)) return false
            return isRecentlyChecked(context)
        }
    }
}
