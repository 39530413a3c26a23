package com.netflix.mediaclient.ui.auth.parentalgate

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Lets the player gate clear what was typed on its [NumberPad] (after a wrong birth year). */
class NumberPadClearController {
    enum class ResetEvent { ClearAll }

    private val events = MutableSharedFlow<ResetEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val resetEvent: SharedFlow<ResetEvent> = events

    fun reset() {
        events.tryEmit(ResetEvent.ClearAll)
    }
}
