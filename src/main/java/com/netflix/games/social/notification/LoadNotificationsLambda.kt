package com.netflix.games.social.notification

internal class LoadNotificationsLambda(
    private val owner: SocialNotificationPlugin
) {
    /**
     * Suspends until the agent's loadSocialPlayers call returns its list.
     */
    suspend operator fun invoke(): List<SocialNotificationData> {
        return owner.socialRepo.agent.loadSocialPlayers()
    }
}
