package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AchievementMetadata

/** The user selected an achievement notification. */
class AchievementNotificationSelected(
    val view: AppView?,
    val command: CommandValue?,
    val achievementIds: Array<String>?,
    val metadata: AchievementMetadata?,
    val trackingInfo: TrackingInfo?,
    val source: String?
) : DiscreteEvent()
