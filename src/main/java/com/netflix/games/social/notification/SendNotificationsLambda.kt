/*
 * When invoked, marks the wrapper's original notification list as seen in the owner's repository.
 */
package com.netflix.games.social.notification

internal class SendNotificationsLambda(
    private val owner: SocialNotificationPlugin,
    private val wrapper: NotificationsDataWrapper
) {
    suspend operator fun invoke() {
        owner.socialRepo.markNotificationsSeen(wrapper.originalData)
    }
}
