package com.netflix.mediaclient.ui.identity

import com.netflix.nfgsdk.internal.playeridentity.network.HandleSuggestionResponse
import kotlinx.coroutines.delay

/**
 * Enables the suggest handle button:
 *  - if [waitForDelay] is true, first waits for the delay given by [response]
 *  - otherwise enables it right away
 * and then shows the suggest handle tooltip if needed.
 */
internal suspend fun IdentityViewModel.enableSuggestHandle(
    waitForDelay: Boolean,
    response: HandleSuggestionResponse,
) {
    if (waitForDelay) {
        val delayMillis = response.delayMillis()
        delay(delayMillis)
    }
    suggestHandleState.value = IdentityViewModel.SuggestHandleState.ENABLED
    showSuggestHandleTooltipIfNeeded()
}
