package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.AppView
import com.netflix.cl.model.JsonSerializable
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.DiscreteEvent

/** A player row was shown in a list. */
class SocialPlayerRowPresented(
    val gameSessionId: String?,
    val listName: String?,
    val row: Double,
    val player: JsonSerializable?,
    val view: AppView?,
    val trackingInfo: TrackingInfo?,
    val source: String?
) : DiscreteEvent()
