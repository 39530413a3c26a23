/*
 * Suspends for three seconds, then marks the suggest handle button enabled.
 */
package com.netflix.mediaclient.ui.identity

import kotlinx.coroutines.delay

internal suspend fun IdentityViewModel.enableSuggestHandleAfterDelay() {
    delay(3_000)
    suggestHandleState.value = IdentityViewModel.SuggestHandleState.ENABLED
}
