package com.netflix.cl.model.event.session.action

import com.netflix.cl.model.event.session.Session

/** A session that spans a user action, from the request to its result. */
abstract class Action : Session()
