package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.AppView
import com.netflix.cl.model.JsonSerializable
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.DiscreteEvent

/** A player card was shown. */
class SocialPlayerCardPresented(
    val gameSessionId: String?,
    val parentView: AppView?,
    val player: JsonSerializable?,
    val view: AppView?,
    val trackingInfo: TrackingInfo?,
    val source: String?
) : DiscreteEvent()
