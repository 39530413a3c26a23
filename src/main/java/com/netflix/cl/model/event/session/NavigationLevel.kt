package com.netflix.cl.model.event.session

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo

/** The screen the user is on, for as long as it is shown. */
class NavigationLevel(val view: AppView?, val trackingInfo: TrackingInfo?) : Session() {
    override val isExclusive: Boolean
        get() = true
}
