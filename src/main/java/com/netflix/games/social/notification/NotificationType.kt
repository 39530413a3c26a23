package com.netflix.games.social.notification

/** What a social notification popup announces. */
enum class NotificationType {
    INCOMING_INVITE,
    OUTGOING_INVITE_ACCEPTED
}
