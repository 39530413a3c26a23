package com.netflix.mediaclient.ui.common.compose

/** Receives the [ClEvent]s of a screen and logs them. */
fun interface ClEventHandler {
    fun onClEvent(clEvent: ClEvent)
}

/** A handler that logs nothing (previews). */
class EmptyClEventHandler : ClEventHandler {
    override fun onClEvent(clEvent: ClEvent) = Unit
}
