package com.netflix.cl.model.event.session

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** Sent when a session ends; subclasses tell how it ended. */
open class SessionEnded(@Transient val session: Session) : DiscreteEvent() {
    val sessionId: Long = session.id
    val sessionName: String = session.name
    var duration: Long = 0L
}
