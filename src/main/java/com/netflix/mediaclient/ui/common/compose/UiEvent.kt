package com.netflix.mediaclient.ui.common.compose

/** An event raised by a screen's UI (a click, a dismiss...) for its view model to handle. */
interface UiEvent
