package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata

/** Achievements unlocked offline were delivered late. */
class AchievementDelayedDelivery(
    val requestUuid: String?,
    val nowInMs: Long,
    val responseCode: String?,
    val achievementNames: Array<String>?,
    val action: AchievementActionType?,
    val metadata: AchievementMetadata?,
    val trackingInfo: TrackingInfo?,
    val gameSessionId: String?
) : DiscreteEvent()
