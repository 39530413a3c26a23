package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.event.Event

/** An event that happens at one moment (as opposed to a session, which has a start and an end). */
abstract class DiscreteEvent : Event()
