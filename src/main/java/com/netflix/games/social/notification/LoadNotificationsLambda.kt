package com.netflix.games.social.notification

internal class LoadNotificationsLambda(
    private val owner: SocialNotificationPlugin
) {
    /**
     * Suspends until the repository returns the notifications still to show.
     */
    suspend operator fun invoke(): List<SocialNotificationData> {
        return owner.socialRepo.fetchSocialNotifications()
    }
}
