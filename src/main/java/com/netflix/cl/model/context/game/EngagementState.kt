package com.netflix.cl.model.context.game

import com.netflix.cl.model.context.CLContext
import com.netflix.cl.model.game.EngagementType

/** How the user engages with the game. */
class EngagementState(val engagementType: EngagementType) : CLContext()
