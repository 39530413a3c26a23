package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AchievementMetadata

/** The user selected a social notification. */
class SocialNotificationSelected(
    val command: CommandValue?,
    val view: AppView?,
    val metadata: AchievementMetadata?,
    val handle: String?
) : DiscreteEvent()
