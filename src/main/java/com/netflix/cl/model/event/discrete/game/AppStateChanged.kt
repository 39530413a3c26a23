package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.game.AppStateType

/** The app went to the foreground or background. */
class AppStateChanged(
    val gameSessionId: String?,
    val newState: AppStateType,
    val previousState: AppStateType
) : DiscreteEvent()
