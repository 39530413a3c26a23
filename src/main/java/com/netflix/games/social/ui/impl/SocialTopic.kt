package com.netflix.games.social.ui.impl

/**
 * The NRTS topics the social agent subscribes to; an event's topic name contains its topic's
 * [value].
 */
enum class SocialTopic {
    FRIENDSHIP_REMOVED,
    INVITE_RECEIVED,
    INVITE_WITHDRAWN,
    INVITE_ACCEPTED,
    BLOCKED,
    UNBLOCKED,
    PRESENCE;

    val value: String get() = name
}
