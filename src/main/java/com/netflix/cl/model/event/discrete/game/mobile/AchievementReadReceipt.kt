package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata

/** The server was told that unlocked achievements were shown. */
class AchievementReadReceipt(
    val traceId: String?,
    val retryCount: Long,
    val status: String?,
    val achievementNames: Array<String>?,
    val action: AchievementActionType?,
    val metadata: AchievementMetadata?,
    val requestUuid: String?,
    val gameSessionId: String?
) : DiscreteEvent()
