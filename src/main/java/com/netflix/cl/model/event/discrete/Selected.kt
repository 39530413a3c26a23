package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo

/** The user selected a UI element. */
class Selected(
    val view: AppView?,
    val parentView: AppView?,
    val command: CommandValue?,
    val trackingInfo: TrackingInfo?
) : DiscreteEvent()
