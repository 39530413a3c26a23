package com.netflix.cl.model.event.session.action

import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded

/** Ends a session whose action failed, with why. */
class ActionFailed(session: Session, val reason: String?) : SessionEnded(session)
