package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** A player access check ended. */
class PlayerAccessCheckEnd(
    val isSuccess: Boolean,
    val traceId: String?,
    val isCached: Boolean,
    val count: Long,
    val errorCode: String?,
    val errorReason: String?,
    val duration: Long,
    val requestId: String?,
    val gameSessionId: String?
) : DiscreteEvent()
