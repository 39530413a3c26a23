package com.netflix.nfgsdk.internal.qoe.api.navigation

/**
 * Told when a part of a screen has finished rendering.
 */
interface RenderCompletionListener {
    fun onRenderEnded(reason: RenderCompletionReason)
}
