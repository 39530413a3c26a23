package com.netflix.hawkins.internal.hawkins

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.input.InputSize
import com.netflix.hawkins.consumer.component.input.InputSpacing
import com.netflix.hawkins.internal.material3.TextFieldColors
import com.netflix.hawkins.internal.material3.TextFieldDefaults
import com.netflix.hawkins.internal.material3.TextFieldDimensions
import com.netflix.hawkins.internal.material3.tokens.Material3Tokens

private val TextFieldMinHeight = 56.dp

private val MinTouchTargetSize = 48.dp

internal val NoSpacing = 0.dp

@Composable
fun TextFieldDefaults.HawkinsContainerBox(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    colors: TextFieldColors,
    shape: Shape = Material3Tokens.cornerShape.containerShape,
) {
    // Reading focus as state recomposes this box whenever the field gains or loses focus.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Branch order sets precedence: a disabled field ignores error and focus, and an error state
    // overrides focus.
    val targetColor = when {
        !enabled -> colors.unfocusedLeadingIconColor
        isError -> colors.disabledLeadingIconColor
        isFocused -> colors.cursorColor
        else -> colors.focusedLeadingIconColor
    }
    // Changing state mid-animation retargets from the current color over 150 ms instead of
    // jumping.
    val color = animateColorAsState(targetValue = targetColor, animationSpec = tween(durationMillis = 150))
    Box(modifier = Modifier.background(color = color.value, shape = shape))
}

@Composable
fun TextFieldDefaults.HawkinsDecorationBox(
        value: String,
        innerTextField: @Composable () -> Unit,
        enabled: Boolean,
        singleLine: Boolean,
        visualTransformation: VisualTransformation,
        interactionSource: InteractionSource,
        size: InputSize,
        type: InputSpacing,
        isError: Boolean = false,
        label: @Composable (() -> Unit)? = null,
        leadingIcon: @Composable (() -> Unit)? = null,
        trailingIcon: @Composable (() -> Unit)? = null,
        prefix: @Composable (() -> Unit)? = null,
        suffix: @Composable (() -> Unit)? = null,
        placeholder: @Composable (() -> Unit)? = null,
        supportingText: @Composable (() -> Unit)? = null,
        shape: Shape = Material3Tokens.cornerShape.containerShape,
        colors: TextFieldColors = TextFieldDefaults.colors(),
        // Without a label every side gets the same padding; with one it follows the input size.
        contentPadding: PaddingValues =
                if (label == null) {
                    PaddingValues(
                            start = TextFieldDimensions.padding,
                            end = TextFieldDimensions.padding,
                            top = TextFieldDimensions.padding,
                            bottom = TextFieldDimensions.padding
                    )
                } else {
                    // Both size switches are exhaustive; a new InputSize needs a branch in each. A
                    // Small field gets type.smallHorizontalPadding on start and end, and
                    // type.smallVerticalPadding on top and bottom.
                    val horizontalPadding = when (size) {
                        InputSize.Medium -> type.mediumHorizontalPadding
                        InputSize.Small -> type.smallHorizontalPadding
                    }

                    val verticalPadding = when (size) {
                        InputSize.Medium -> type.mediumVerticalPadding
                        InputSize.Small -> type.smallVerticalPadding
                    }

                    PaddingValues(
                        start = horizontalPadding,
                        end = horizontalPadding,
                        top = verticalPadding,
                        bottom = verticalPadding
                    )
                },
        container: @Composable () -> Unit = @Composable {
            // The default container reuses the field's own enabled, error, interaction source,
            // colors and shape, so a replacement container loses that state-driven background.
            HawkinsContainerBox(enabled, isError, interactionSource, colors, shape)
        }
) {
    type.EntityCollectionRow {
        // Arguments are passed by position, and label through supportingText share one lambda
        // type, so a swapped or inserted argument still compiles but lands in the wrong slot.
        InputField(
                size,
                value,
                innerTextField,
                visualTransformation,
                label,
                leadingIcon,
                trailingIcon,
                prefix,
                suffix,
                placeholder,
                supportingText,
                singleLine,
                enabled,
                isError,
                interactionSource,
                contentPadding,
                colors,
                container
        )
    }
}
