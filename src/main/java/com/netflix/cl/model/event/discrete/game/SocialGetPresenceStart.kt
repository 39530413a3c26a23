package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** The game asked for friends' presence. */
class SocialGetPresenceStart(
    val playerIds: Array<String>?,
    val transactionUuid: String?,
    val gameSessionId: String?
) : DiscreteEvent()
