package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.TerminationType

/** The game ended abnormally (e.g. a crash). */
class GameTermination(
    val heapMegabytes: Double?,
    val terminationType: TerminationType?,
    val throwablesLogged: Boolean?,
    val appState: String?,
    val errorDetails: ErrorDetails?,
    val gameSessionId: String?
) : DiscreteEvent()
