package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.ErrorType

/** An achievement request failed. */
class AchievementError(
    val action: AchievementActionType?,
    val retryCount: Long,
    val status: String?,
    val achievementNames: Array<String>?,
    val userActionTime: Long,
    val duration: Long,
    val trackingInfo: TrackingInfo?,
    val requestUuid: String?,
    val errorType: ErrorType?,
    val errorDetails: ErrorDetails?,
    val gameSessionId: String?
) : DiscreteEvent()
