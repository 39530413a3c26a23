package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AchievementMetadata

/** A social notification was shown. */
class SocialNotificationPresented(
    val view: AppView?,
    val metadata: AchievementMetadata?,
    val handle: String?
) : DiscreteEvent()
