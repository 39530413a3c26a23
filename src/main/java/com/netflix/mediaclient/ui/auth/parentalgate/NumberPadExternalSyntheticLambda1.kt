/*
 * Captures every argument of one KeyRoundButtonButton call so the call can be run again later as a
 * (Composer, Int) function. That is the form Compose uses to restart a composable scope. invoke
 * rebuilds the call from the stored fields and runs it on the composer it receives.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.button.ButtonSize
import com.netflix.hawkins.consumer.component.button.ButtonVariant
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TypographyToken

/**
 * The fields follow KeyRoundButtonButton's parameters in the same order, and invoke passes them
 * positionally. Keep both lists in step when a parameter is added or moved.
 */
class NumberPadExternalSyntheticLambda1(
    private val buttonType: ButtonVariant,
    private val onClick: () -> Unit,
    private val label: String,
    private val contentDescription: String,
    private val textToken: TypographyToken,
    private val modifier: Modifier,
    private val theme: Theme,
    private val size: ButtonSize,
    private val enabled: Boolean,
    private val changed: Int,
    private val defaultsMask: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Recomposes KeyRoundButtonButton on the given composer: the Compose compiler gives the
        // composable lambda the (Composer, Int) form.
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        (@Composable { KeyRoundButtonButton(buttonType, onClick, label, contentDescription, textToken, modifier, theme, size, enabled) } as (Composer, Int) -> Unit)(composer, flags)
    }
}
