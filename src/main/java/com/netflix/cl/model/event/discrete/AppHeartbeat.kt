package com.netflix.cl.model.event.discrete

/** The app is alive (sent on a timer while it runs). */
class AppHeartbeat() : DiscreteEvent()
