package com.netflix.games.social.notification

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow

internal class ObserveNotificationsLambda(
    private val owner: SocialNotificationPlugin
) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        val playerId = owner.socialRepo.agent.userAgent?.getCurrentPlayerId()

        // Without a current player the empty flow completes at once and nothing is emitted.
        val flow = if (playerId != null) {
            owner.socialRepo.agent.socialDb.observePlayer(playerId)
        } else {
            emptyFlow()
        }

        NotificationListFlow(flow).collect(NotificationGroupCollector(collector))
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
            // Emits one Unit per distinct type, not per entry: two invites and one accept emit
            // twice. Group contents are not passed downstream.
            notificationGroups.forEach { (t, u) -> downstream.emit(Unit) }
        }
    }
}
