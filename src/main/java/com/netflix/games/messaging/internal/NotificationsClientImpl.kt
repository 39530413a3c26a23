/*
 * Forwards push notification tokens and notification events to a backend service, and tracks login
 * state through callbacks registered with UserStatusNotifier at construction. A token from
 * registerNotificationToken is parsed, written to the store and cached in memory, but is only sent
 * to the service while a user is logged in. A later login sends the cached or stored token, and
 * logout revokes the cached one. All store and service work runs in coroutines launched on this
 * object's own scope, which defaults to Dispatchers.IO, and their results pass through logFailure
 * without being retried.
 */
package com.netflix.games.messaging.internal

import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.games.unwrapOrDefault
import com.netflix.games.unwrapOrNull
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class NotificationsClientImpl(
    private val notificationsStore: NotificationsStore,
    private val notificationsService: NotificationsService,
    private val notificationManager: NotificationManager,
    private val userStatusNotifier: UserStatusNotifier,
    override val logger: Logger,
    override val tag: String = TAG,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : NotificationsApi, CoroutineScope, LoggingContext {

    /**
     * Interface for clients to notify this client of user login state changes (login, logout).
     */
    interface UserStatusNotifier {

        fun registerCallbacks(callbacks: Callbacks)

        interface Callbacks {

            fun onUserLogin()

            fun onUserLogout()
        }
    }

    @Volatile
    private var isUserLoggedIn = false
    /**
     * Holds the last token set in this process and stays null until one is parsed or read from the
     * store. It is kept across logout, so the next login can register it again.
     */
    @Volatile
    private var notificationToken: NotificationToken? = null

    init {
        userStatusNotifier.registerCallbacks(
            object : UserStatusNotifier.Callbacks {

                override fun onUserLogin() {
                    isUserLoggedIn = true
                    // The in-memory token is preferred, and the store is read only when none has
                    // been set yet in this process.
                    launch {
                        notificationToken?.let { doRegisterNotificationToken(it) }
                            ?: registerStoredNotificationToken()
                    }
                }

                override fun onUserLogout() {
                    isUserLoggedIn = false
                    launch {
                        val notificationToken =
                            notificationToken ?: return@launch // No notification token to revoke
                        // Only the service is told, so the token stays cached and stored for the
                        // next login.
                        logFailure(notificationsService.revokeNotificationToken(notificationToken))
                    }
                }
            }
        )
    }

    override fun registerNotificationToken(notificationToken: String) {
        logInfo("registerNotificationToken(notificationToken=$notificationToken)")
        // A token that fails to parse ends the call here, so nothing is stored or sent for it.
        val token = logFailure(NotificationToken.parse(notificationToken)).unwrapOrNull() ?: return
        launch {
            doRegisterNotificationToken(token)
        }
    }

    override fun handleNotificationEvent(
        notificationEvent: NotificationEvent,
        jsonData: String
    ) {
        logInfo("handleNotificationEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")
        launch {
            doNotifyNotificationEvent(
                notificationEvent = notificationEvent,
                jsonData = jsonData
            )
        }
    }

    private suspend fun registerStoredNotificationToken() {
        logInfo("registerStoredNotificationToken()")
        logFailure(notificationsStore.readNotificationToken()).unwrapOrNull()?.let {
            doRegisterNotificationToken(it)
        }
    }

    private suspend fun doRegisterNotificationToken(token: NotificationToken) {
        logInfo("doRegisterNotificationToken(token=$token)")

        // The token is cached even if the store write fails, and even while logged out, so
        // onUserLogin can still find it.
        logFailure(notificationsStore.writeNotificationToken(token))
        notificationToken = token

        // If we're not logged in, we'll register the token once they login. In this case, there's
        // not a lot more we can do right now.
        if (!isUserLoggedIn) {
            return
        }

        // Check if push notifications are permitted/enabled. If they're not currently enabled,
        // the notification token is revoked with our backend instead of registered.
        val notificationsEnabled = notificationManager.areNotificationsEnabled().unwrapOrDefault(false)
        logInfo("notificationsEnabled=$notificationsEnabled")

        if (!notificationsEnabled) {
            logFailure(notificationsService.revokeNotificationToken(token))
        } else {
            logFailure(notificationsService.registerNotificationToken(token))
        }
    }

    /**
     * The event is passed to the service as is, with no login check, unlike token registration.
     */
    private suspend fun doNotifyNotificationEvent(
        notificationEvent: NotificationEvent,
        jsonData: String
    ) {
        logInfo("doNotifyMessagingEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")

        logFailure(
            notificationsService.handleNotificationEvent(
                notificationEvent = notificationEvent,
                jsonData = jsonData
            )
        )
    }

    companion object {
        const val TAG = "NotificationsClientImpl"
    }
}
