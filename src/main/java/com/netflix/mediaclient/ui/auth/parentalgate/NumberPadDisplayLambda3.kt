/*
 * Renders NumberPadDisplay with a length of 4, a value from
 * PlayerGateConfigProviderImpl.decryptString, and a remembered callback that ignores input.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object NumberPadDisplayLambda3 {
    val content: @Composable () -> Unit = {
        val onValueChange: (String) -> Unit = remember { {} }
        NumberPadDisplay(onValueChange, length = 4, value = PlayerGateConfigProviderImpl.decryptString(""))
    }
}
