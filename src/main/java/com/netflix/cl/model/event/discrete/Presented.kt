package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo

/** A UI element was shown. */
class Presented(
    val view: AppView?,
    val isHidden: Boolean,
    val trackingInfo: TrackingInfo?
) : DiscreteEvent()
