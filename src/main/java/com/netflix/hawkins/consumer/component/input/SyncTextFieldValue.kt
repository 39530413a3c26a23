/*
 * Pushes an external text into a text field state and puts the cursor at its end; e.g. text "123"
 * gives a selection at 3.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

internal class SyncTextFieldValue(
    private val text: String,
    private val textFieldState: MutableState<TextFieldValue>,
) {
    fun syncTextFieldValue() {
        // Skipping equal text keeps the user's current selection and avoids a needless state
        // write.
        if (textFieldState.value.text != text) {
            textFieldState.value =
                TextFieldValue(
                    text = text,
                    selection = TextRange(text.length),
                )
        }
    }
}
