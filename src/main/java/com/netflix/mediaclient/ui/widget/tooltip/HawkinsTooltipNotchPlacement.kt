package com.netflix.mediaclient.ui.widget.tooltip

/** Where the notch of a tooltip sits (the edge and position that point at its anchor). */
enum class HawkinsTooltipNotchPlacement {
    TopStart,
    TopCenter,
    TopEnd,
    BottomStart,
    BottomCenter,
    BottomEnd,
    StartCenter,
    EndCenter,
}
