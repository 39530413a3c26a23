/*
 * Wraps a downstream collector and forwards only non-empty notification lists, so empty emissions
 * never reach it.
 */
package com.netflix.games.social.notification

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyListCollector(private val collector: FlowCollector<List<SocialNotificationData>>) : FlowCollector<List<SocialNotificationData>> {
    override suspend fun emit(value: List<SocialNotificationData>) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
