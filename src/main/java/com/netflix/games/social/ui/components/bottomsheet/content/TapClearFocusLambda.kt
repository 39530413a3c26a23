/*
 * Clears keyboard focus whenever the user taps inside a pointer input region.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapClearFocusLambda(
    private val focusManager: FocusManager
) {
    suspend fun invoke(pointerScope: PointerInputScope) {
        // detectTapGestures suspends while it listens for taps, so this call keeps running until
        // its pointer input coroutine is cancelled.
        pointerScope.detectTapGestures(onTap = { offset ->
            clearFocus(focusManager, offset)
        })
    }

    private fun clearFocus(focusManager: FocusManager, offset: Offset) = focusManager.clearFocus()
}
