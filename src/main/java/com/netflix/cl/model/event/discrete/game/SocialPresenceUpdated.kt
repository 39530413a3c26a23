package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** A friend's presence changed. */
class SocialPresenceUpdated(
    val presence: String?,
    val playerId: String?,
    val gameSessionId: String?
) : DiscreteEvent()
