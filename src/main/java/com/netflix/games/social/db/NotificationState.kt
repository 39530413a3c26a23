package com.netflix.games.social.db

/**
 * Whether a player row still has an invite popup to show (NOTIFY_ON_*) or has shown it
 * (NOTIFIED_ON_*). Stored by [code] (see [Converters]).
 */
enum class NotificationState(val code: Int) {
    NONE(0),
    NOTIFY_ON_INCOMING_INVITE(1),
    NOTIFIED_ON_INCOMING_INVITE(2),
    NOTIFY_ON_OUTGOING_INVITE_ACCEPTED(3),
    NOTIFIED_ON_OUTGOING_INVITE_ACCEPTED(4)
}
