/*
 * Reports whether the system lets the app post notifications, using NotificationManagerCompat. The
 * answer is wrapped in a Result, and a failure is logged before it is returned.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.netflix.games.Result
import com.netflix.games.messaging.internal.NotificationManager
import com.netflix.games.messaging.internal.NotificationManager.AreNotificationsEnabledError
import com.netflix.games.util.Logger

/**
 * Answers whether the player allows the game's notifications, from the system's setting.
 */
internal class NotificationsDataProvider(
    private val context: Context,
    private val logger: Logger
) : NotificationManager {

    /**
     * This runs synchronously on the caller's thread. Any throwable is logged under TAG and turned
     * into a System failure instead of propagating.
     */
    override fun areNotificationsEnabled(): Result<Boolean, AreNotificationsEnabledError> =
        try {
            Result.Success(NotificationManagerCompat.from(context).areNotificationsEnabled())
        } catch (t: Throwable) {
            logger.error(TAG, "areNotificationsEnabled failed: $t")
            Result.Failure(AreNotificationsEnabledError.System(t))
        }

    private companion object {
        const val TAG = "NotificationsDataProvider"
    }
}
