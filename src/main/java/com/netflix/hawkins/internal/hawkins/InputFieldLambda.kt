package com.netflix.hawkins.internal.hawkins

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation
import com.netflix.hawkins.consumer.component.input.InputSize
import com.netflix.hawkins.internal.material3.TextFieldColors
import com.netflix.hawkins.internal.material3.TextFieldDimensions

/** Composable content that decorates the input field: material3's decoration box in the Hawkins colours. */
internal class InputFieldLambda(
    val textField: InputSize,
    val value: String,
    val placeholder: @Composable (() -> Unit)?,
    val visualTransformation: VisualTransformation,
    val label: @Composable (() -> Unit)?,
    val leadingIcon: @Composable (() -> Unit)?,
    val trailingIcon: @Composable (() -> Unit)?,
    val prefix: @Composable (() -> Unit)?,
    val suffix: @Composable (() -> Unit)?,
    val supportingText: @Composable (() -> Unit)?,
    val container: @Composable () -> Unit,
    val enabled: Boolean,
    val singleLine: Boolean,
    val isError: Boolean,
    val interactionSource: InteractionSource,
    val contentPadding: PaddingValues,
    val colors: TextFieldColors,
    val content: @Composable () -> Unit
) : @Composable () -> Unit {
    /**
     * Being the function type itself, an instance can fill a composable slot directly; invoking it
     * just runs render.
     */
    @Composable
    override fun invoke() {
        render()
    }
    @Composable
    fun render() {
        // Arguments are positional: the seven slot lambdas share one type and enabled,
        // singleLine and isError are all Boolean, so reordering them still compiles but swaps
        // slots.
        TextFieldDimensions.Decorate(
            value,
            placeholder,
            visualTransformation,
            label,
            leadingIcon,
            trailingIcon,
            prefix,
            suffix,
            supportingText,
            container,
            enabled,
            singleLine,
            isError,
            interactionSource,
            contentPadding,
            colors,
            content
        )
    }
}
