package com.netflix.depp.api

/**
 * Two contexts compare equal only when the flag and both callback instances are equal.
 */
data class RendererContext(
    val isInspectionMode: Boolean,
    val onUserInteraction: (UiEvent) -> Unit,
    val onSystemEvent: (UiEvent) -> Unit
) {
    // Contexts created from callbacks alone are never in inspection mode.
    constructor(
        onUserInteraction: (UiEvent) -> Unit,
        onSystemEvent: (UiEvent) -> Unit
    ) : this(false, onUserInteraction, onSystemEvent)
}
