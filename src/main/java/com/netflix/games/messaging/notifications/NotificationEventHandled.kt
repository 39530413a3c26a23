package com.netflix.games.messaging.notifications

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** What happened to a Netflix push notification, with the data it carried. */
internal class NotificationEventHandled(
    val notificationEvent: NotificationEvent,
    val jsonData: String
) : DiscreteEvent()
