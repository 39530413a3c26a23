/*
 * Collects the repository's notification flow. For each list it emits, the entries are grouped by
 * notification type and one Unit is sent downstream for each distinct type.
 */
package com.netflix.games.social.notification

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveNotificationsLambda(
    private val owner: SocialNotificationPlugin
) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        // Without a current player the repository's flow is empty and nothing is emitted.
        owner.socialRepo.observeSocialNotifications().collect(NotificationGroupCollector(collector))
    }

    class NotificationGroupCollector(private val downstream: FlowCollector<Unit>) : FlowCollector<List<SocialNotificationData>> {
        override suspend fun emit(value: List<SocialNotificationData>) {
            groupByType(value)
        }

        suspend fun groupByType(list: List<SocialNotificationData>) {
            val notificationGroups = mutableMapOf<NotificationType, MutableList<SocialNotificationData>>()

            list.forEach {
                notificationGroups.getOrPut(it.notificationType) {
                    mutableListOf()
                }.add(it)
            }
            // Only the number of groups reaches downstream. For example, two invites and one
            // acceptance produce two Unit emissions, and an empty list produces none.
            notificationGroups.forEach { (t, u) -> downstream.emit(Unit) }
        }
    }
}
