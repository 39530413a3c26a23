package com.netflix.nfgsdk.internal.qoe.api.navigation

/**
 * How a screen's render ended: shown, failed to show, or left before it was shown.
 */
enum class RenderCompletionReason {
    Success,
    Failed,
    Canceled
}
