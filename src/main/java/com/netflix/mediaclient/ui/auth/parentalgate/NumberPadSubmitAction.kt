/*
 * Suspend callback that hands the current text of a shared MutableState to onSubmit, then resets
 * that state to empty.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.runtime.MutableState

internal class NumberPadSubmitAction(
    private val onSubmit: (String) -> Unit,
    private val input: MutableState<String>
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        // Reports the entered value, then clears the entry.
        this.onSubmit.invoke(this.input.value)
        // Writing the state notifies its Compose readers, so the entry shows blank after a submit.
        this.input.value = ""
    }
}
