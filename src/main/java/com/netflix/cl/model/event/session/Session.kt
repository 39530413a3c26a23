package com.netflix.cl.model.event.session

import com.netflix.cl.model.event.Event

/**
 * A span of time the logger keeps open between [com.netflix.cl.Logger.startSession] and
 * [com.netflix.cl.Logger.endSession]; the events logged meanwhile carry its id. Only one
 * exclusive session of a name is open at a time.
 */
abstract class Session : Event() {
    open val isExclusive: Boolean
        get() = false

    val name: String
        get() = javaClass.simpleName
}
