/*
 * Renders a Standard-size NumberPadDisplay of length 4 with Default validation and a description,
 * inset by 16 dp on every side. The value and the description both come from
 * PlayerGateConfigProviderImpl.decryptString.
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

internal object NumberPadDisplayLambda9 {
    val content: @Composable () -> Unit = {
        Box(modifier = Modifier.padding(16.dp)) {
            val size = HawkinsInputPinCodeSize.Standard
            // Default carries no message, unlike the Success state in NumberPadDisplayLambda7.
            val validation = HawkinsInputPinCodeValidation.Default
            // remember keeps one no-op lambda across recompositions, so NumberPadDisplay gets the
            // same callback instance each time and every value is dropped.
            val onValueChange: (String) -> Unit = remember { {} }
            // The description is passed by name.
            NumberPadDisplay(
                onValueChange,
                length = 4,
                value = PlayerGateConfigProviderImpl.decryptString(""),
                size = size,
                validation = validation,
                description = PlayerGateConfigProviderImpl.decryptString("")
            )
        }
    }
}
