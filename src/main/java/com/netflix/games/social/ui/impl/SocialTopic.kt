package com.netflix.games.social.ui.impl

/**
 * The NRTS topics the social agent subscribes to; an event's topic name contains its topic's
 * [value]; the first topic in this order that matches is taken.
 */
enum class SocialTopic {
    FRIENDSHIP_REMOVED,
    INVITE_RECEIVED,
    INVITE_WITHDRAWN,
    INVITE_ACCEPTED,
    // Before BLOCKED: an UNBLOCKED topic name contains BLOCKED too, and the first match wins.
    UNBLOCKED,
    BLOCKED,
    PRESENCE;

    val value: String get() = name
}
