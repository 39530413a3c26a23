package com.netflix.games.messaging.notifications

/**
 * What happened to a Netflix push notification on the device.
 */
enum class NotificationEvent {
    RECEIVED,
    OPENED,
    DISMISSED
}
