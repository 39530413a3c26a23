/*
 * Pairs a social player with a notification type, which is the key that notification grouping
 * uses.
 */
package com.netflix.games.social.notification

import com.netflix.games.social.ui.models.SocialPlayer

data class SocialNotificationData(
    val socialPlayer: SocialPlayer,
    val notificationType: NotificationType
)
