/*
 * Holds the gate dialog's input, validation display and failure count.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation

data class PlayerGateViewState(
    val maximumGateFailures: Int,
    val birthYear: String,
    val validation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.Default,
    val failedAttempts: Int = 0
) {
    /**
     * Example: limit 3 with failedAttempts 1 gives 2.
     */
    val remainingAttempts: Int
        get() = maximumGateFailures - failedAttempts
}
