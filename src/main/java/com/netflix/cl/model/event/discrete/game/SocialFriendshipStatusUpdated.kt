package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.FriendshipStatusAsync

/** A friendship was added or removed. */
class SocialFriendshipStatusUpdated(
    val status: FriendshipStatusAsync?,
    val playerId: String?,
    val gameSessionId: String?
) : DiscreteEvent()
