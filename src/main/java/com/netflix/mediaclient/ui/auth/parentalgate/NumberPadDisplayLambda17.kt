/*
 * Shows a small four-slot PinCodeInput with Error validation, inset by 16 dp on every side. Both
 * its initial text and its error message come from PlayerGateConfigProviderImpl.decryptString.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeSize
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.hawkins.consumer.component.input.PinCodeInput

internal object NumberPadDisplayLambda17 {
    val content: @Composable () -> Unit = {
        Box(modifier = Modifier.padding(16.dp)) {
            val size = HawkinsInputPinCodeSize.Small
            // Error takes a string argument, unlike the Default variant used in
            // NumberPadDisplayLambda15, which takes none.
            val validation = HawkinsInputPinCodeValidation.Error(PlayerGateConfigProviderImpl.decryptString(""))
            // remember keeps one no-op lambda across recompositions, so PinCodeInput gets the same
            // callback instance each time and every typed value is dropped.
            val onValueChange: (String) -> Unit = remember { {} }
            // count = 4 matches length = 4 in the NumberPadDisplay variants.
            PinCodeInput(
                onValueChange,
                count = 4,
                initialText = PlayerGateConfigProviderImpl.decryptString(""),
                size = size,
                validation = validation
            )
        }
    }
}
