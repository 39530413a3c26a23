/*
 * Persists one push token string under a fixed key in a private SharedPreferences file and reads
 * it back. Both calls run on Dispatchers.IO. A read turns a missing key into NotSet and an
 * unparsable value into ParseError wrapping the parser's error. Any throwable in either call
 * becomes a System failure.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import com.netflix.games.Result
import com.netflix.games.messaging.internal.NotificationToken
import com.netflix.games.messaging.internal.NotificationsStore
import com.netflix.games.messaging.internal.NotificationsStore.ReadNotificationTokenError
import com.netflix.games.messaging.internal.NotificationsStore.WriteNotificationTokenError
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps the game's push token in the app's private preferences, so it can be registered again at
 * the next login.
 */
internal class NotificationStore(
    private val context: Context,
    override val logger: Logger,
    override val tag: String = TAG
) : NotificationsStore, LoggingContext {

    /**
     * The preferences are looked up on each access rather than held in a field.
     */
    private val preferences get() = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override suspend fun writeNotificationToken(
        notificationToken: NotificationToken
    ): Result<Unit, WriteNotificationTokenError> = withContext(Dispatchers.IO) {
        try {
            // commit writes synchronously to disk, one reason the call is moved onto
            // Dispatchers.IO.
            preferences.edit().putString(KEY_TOKEN, notificationToken.value).commit()
            Result.Success(Unit)
        } catch (t: Throwable) {
            Result.Failure(WriteNotificationTokenError.System(t))
        }
    }

    override suspend fun readNotificationToken(): Result<NotificationToken, ReadNotificationTokenError> =
        withContext(Dispatchers.IO) {
            try {
                val value = preferences.getString(KEY_TOKEN, null)
                // A null from getString with a null default means the key is absent, which is
                // reported as NotSet rather than as a parse error.
                if (value == null) {
                    Result.Failure(ReadNotificationTokenError.NotSet)
                } else {
                    // The stored text goes through NotificationToken.parse; a success is returned
                    // as is, and a failure keeps its error inside ParseError.
                    when (val parsed = NotificationToken.parse(value)) {
                        is Result.Success -> parsed
                        is Result.Failure -> Result.Failure(ReadNotificationTokenError.ParseError(parsed.error))
                    }
                }
            } catch (t: Throwable) {
                Result.Failure(ReadNotificationTokenError.System(t))
            }
        }

    companion object {
        const val TAG = "NotificationStore"
        private const val PREFS_NAME = "nf_notifications"
        /**
         * Renaming the file or this key would make previously stored tokens unreachable, and reads
         * would then report NotSet.
         */
        private const val KEY_TOKEN = "notification_token"
    }
}
