package com.netflix.games.messaging.notifications

/**
 * Push notifications: the game hands over its push token and the notification events it gets.
 */
interface NotificationsApi {
    fun registerNotificationToken(notificationToken: String)

    fun handleNotificationEvent(notificationEvent: NotificationEvent, jsonData: String)
}
