package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.runtime.MutableState

internal class NumberPadSubmitAction(
    private val onSubmit: (String) -> Unit,
    private val input: MutableState<String>
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        // Clears the entry, then reports the now empty value.
        this.input.value = ""
        this.onSubmit.invoke(this.input.value)
    }
}
