package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata

/** An achievement request ended. */
class AchievementEventEnd(
    val isSuccess: Boolean,
    val profileGuid: String?,
    val userActionTime: Long,
    val status: String?,
    val achievementNames: Array<String>?,
    val action: AchievementActionType?,
    val metadata: AchievementMetadata?,
    val requestUuid: String?,
    val gameSessionId: String?
) : DiscreteEvent()
