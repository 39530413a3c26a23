package com.netflix.cl.model.event.session

import com.netflix.cl.model.AppView
import com.netflix.cl.model.TrackingInfo

/** A UI element ([view]) shown to the user, for as long as it is shown. */
class Presentation(val view: AppView?, val trackingInfo: TrackingInfo?) : Session()
