package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.JsonSerializable
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.DiscreteEvent

/** The user chose a social action on a player. */
class SocialActionSelected(
    val gameSessionId: String?,
    val player: JsonSerializable?,
    val view: AppView?,
    val parentView: AppView?,
    val command: CommandValue?,
    val trackingInfo: TrackingInfo?
) : DiscreteEvent()
