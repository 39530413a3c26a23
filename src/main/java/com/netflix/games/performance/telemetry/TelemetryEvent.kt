package com.netflix.games.performance.telemetry

import com.netflix.cl.model.event.discrete.DiscreteEvent

/** One telemetry event of the game, in the game play session it was sent in. */
internal class TelemetryEvent(
    val name: String,
    val properties: Map<String, String>,
    val gameSessionId: String?,
    val packageName: String?
) : DiscreteEvent()
