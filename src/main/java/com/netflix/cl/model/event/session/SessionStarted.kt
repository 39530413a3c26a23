package com.netflix.cl.model.event.session

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** Sent when a session starts: the session itself, as its data. */
class SessionStarted(
    val sessionId: Long,
    val sessionName: String,
    val session: Session
) : DiscreteEvent()
