package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.SocialPresentActionSheetTypes

/** The game asked for a social panel. */
class SocialPresentActionSheetStart(
    val sheetType: SocialPresentActionSheetTypes?,
    val playerId: String?,
    val requestId: String?,
    val gameSessionId: String?
) : DiscreteEvent()
