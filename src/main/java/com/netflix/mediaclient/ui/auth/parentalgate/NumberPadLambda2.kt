/*
 * Renders NumberPad with four new FocusRequester instances, passed positionally in order first to
 * fourth, and a remembered callback that ignores every entered value.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

internal object NumberPadLambda2 {
    val content: @Composable () -> Unit = {
        val first = FocusRequester()
        val second = FocusRequester()
        val third = FocusRequester()
        val fourth = FocusRequester()
        val onValueChange: (String) -> Unit = remember { {} }
        NumberPad(first, second, third, fourth, onValueChange = onValueChange)
    }
}
