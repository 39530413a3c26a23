package com.netflix.games.progression.stats.cl

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** A stats submission started or ended, in the game play session it was made in. */
internal class StatsEvent(
    val action: String,
    val statNames: List<String>,
    val errorMessage: String?,
    val gameSessionId: String?
) : DiscreteEvent()
