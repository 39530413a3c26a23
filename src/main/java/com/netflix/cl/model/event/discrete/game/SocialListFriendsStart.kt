package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** The game asked for the friends list. */
class SocialListFriendsStart(val transactionUuid: String?, val gameSessionId: String?) : DiscreteEvent()
