package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AchievementMetadata

/** An achievement notification was shown. */
class AchievementNotificationShown(
    val view: AppView?,
    val achievementIds: Array<String>?,
    val metadata: AchievementMetadata?,
    val trackingInfo: TrackingInfo?,
    val source: String?
) : DiscreteEvent()
