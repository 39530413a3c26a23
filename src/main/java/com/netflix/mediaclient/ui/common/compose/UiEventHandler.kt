package com.netflix.mediaclient.ui.common.compose

/** Receives the [UiEvent]s of a screen. */
fun interface UiEventHandler {
    fun onUiEvent(uiEvent: UiEvent)
}

/** A handler that drops every event (previews, screens without actions). */
class EmptyUiEventHandler : UiEventHandler {
    override fun onUiEvent(uiEvent: UiEvent) = Unit
}
