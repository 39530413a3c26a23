package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** A social panel request ended. */
class SocialPresentActionSheetEnd(
    val errorType: String?,
    val context: String?,
    val count: Long,
    val errorCode: String?,
    val errorMessage: String?,
    val duration: Long,
    val requestId: String?,
    val gameSessionId: String?
) : DiscreteEvent()
