package com.netflix.mediaclient.ui.identity

import kotlinx.coroutines.delay

/**
 * Waits for the suggest handle tooltip delay, then shows the tooltip and
 * records that it was shown.
 */
internal suspend fun IdentityViewModel.showSuggestHandleTooltipAfterDelay() {
    val tooltipDelayMillis = suggestHandleTooltipDelay.inWholeMilliseconds
    delay(tooltipDelayMillis)
    tooltipVisible.value = true
    tooltipTracker.suggestHandleTooltipShown()
}
