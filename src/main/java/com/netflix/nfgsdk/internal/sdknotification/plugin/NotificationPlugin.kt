package com.netflix.nfgsdk.internal.sdknotification.plugin

import android.app.Activity
import android.content.Context
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow

/**
 * A source of SDK notification popups (e.g. social invites). The notification manager collects
 * [observeNotifications], and for each pending notification asks the plugin for its view under a
 * key, tells it when it was shown, dismissed or tapped.
 */
interface NotificationPlugin {
    fun observeNotifications(): Flow<Any>

    suspend fun createNotificationView(context: Context, key: String): NotificationsView?

    suspend fun onNotificationPresented(key: String)

    suspend fun onNotificationDismissed(key: String)

    fun onNotificationSelected(context: Activity, uuid: String)

    suspend fun createView(context: Context, key: String): NotificationsView? =
        createNotificationView(context, key)

    suspend fun markShown(key: String) = onNotificationPresented(key)

    /** Keeps the popup up for its display time, then reports it dismissed. */
    suspend fun awaitDismiss(key: String) {
        delay(DISPLAY_TIME_MS)
        onNotificationDismissed(key)
    }

    fun handleClick(activity: Activity, key: String) = onNotificationSelected(activity, key)

    companion object {
        const val DISPLAY_TIME_MS = 5000L
    }
}
