/*
 * Builds a themed text field from three composables. HawkinsTextField renames and forwards all of
 * its arguments to a TextFieldContent object and renders it. HawkinsDecorationBox is the
 * decoration layer: it works out content padding from the label, input size and spacing, then
 * passes everything to InputFieldLambda for layout. HawkinsContainerBox is its default container,
 * painting a background and border whose colours follow the enabled, error and focus state read
 * from the shared interaction source.
 */
package com.netflix.hawkins.internal.hawkins

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.TextStyle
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

/**
 * Shared dp sizes for this module; being internal, they are not visible to callers outside it.
 */
internal val TextFieldMinHeight = 56.dp

internal val MinTouchTargetSize = 48.dp

internal val NoSpacing = 0.dp

/**
 * Paints the default container behind the field. As an extension on TextFieldDefaults it is called
 * through that receiver, and it draws only an empty box, with no child content.
 */
@Composable
fun TextFieldDefaults.HawkinsContainerBox(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    colors: TextFieldColors,
    shape: Shape = Material3Tokens.cornerShape.containerShape,
) {
    // Collecting focus as state makes this composable recompose whenever focus changes, so the
    // target colour follows the field's focus.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The branch order sets the precedence: disabled beats error, and error beats focus. For
    // example, a disabled field with isError true and focus still gets disabledContainerColor.
    val targetColor = when {
        !enabled -> colors.disabledContainerColor
        isError -> colors.errorContainerColor
        isFocused -> colors.focusedContainerColor
        else -> colors.unfocusedContainerColor
    }
    // The fill fades over 150 ms to each new state colour instead of jumping. The border colour
    // below is taken as is and gets no tween of its own here.
    val color = animateColorAsState(targetValue = targetColor, animationSpec = tween(durationMillis = 150))
    // The border takes the indicator colour of the same state.
    val borderColor = colors.indicatorColor(enabled, isError, interactionSource)
    // The background comes before the border in the chain, so the 1 dp border is drawn over the
    // fill. Both use the same shape, so the border follows the rounded edge of the fill.
    Box(
        modifier = Modifier
            .background(color = color.value, shape = shape)
            .border(width = 1.dp, color = borderColor.value, shape = shape),
    )
}

/**
 * Decoration layer for the inner text field. Its defaults derive the padding and container from
 * the other arguments, so callers usually pass only the content and state.
 */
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
                    // With no label, all four sides get TextFieldDimensions.padding, and size and
                    // type are ignored.
                    PaddingValues(
                            start = TextFieldDimensions.padding,
                            end = TextFieldDimensions.padding,
                            top = TextFieldDimensions.padding,
                            bottom = TextFieldDimensions.padding
                    )
                } else {
                    // With a label, the spacing object supplies one value per size, and the same
                    // value is used for start and end. For example, InputSize.Small yields
                    // type.smallHorizontalPadding on both horizontal sides.
                    val horizontalPadding = when (size) {
                        InputSize.Medium -> type.mediumHorizontalPadding
                        InputSize.Small -> type.smallHorizontalPadding
                    }

                    // Vertical padding is picked the same way, so top and bottom are always equal.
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
            // Default values can read earlier parameters, so this default container uses the
            // caller's enabled, isError, interactionSource, colors and shape. A caller-supplied
            // container replaces it entirely.
            HawkinsContainerBox(enabled, isError, interactionSource, colors, shape)
        }
) {
    // The size only chose the padding above; the layout is the same for both.
    InputFieldLambda(
        textField = size,
        value = value,
        placeholder = placeholder,
        visualTransformation = visualTransformation,
        label = label,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        prefix = prefix,
        suffix = suffix,
        supportingText = supportingText,
        container = container,
        enabled = enabled,
        singleLine = singleLine,
        isError = isError,
        interactionSource = interactionSource,
        contentPadding = contentPadding,
        colors = colors,
        content = innerTextField,
    ).render()
}

/**
 * The Hawkins text field: editable text in material3's decoration layout, with a floating label,
 * icons, prefix and suffix and supporting content, in the given colours and spacing.
 */
@Composable
fun HawkinsTextField(
    value: String,
    onValueChange: (String) -> Unit,
    inputSize: InputSize,
    spacing: InputSpacing,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    labelHandler: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    showError: Boolean = false,
    icon: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    textStyle: TextStyle,
    supportingContent: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    shape: Shape = Material3Tokens.cornerShape.containerShape,
    colors: TextFieldColors,
) {
    // Several arguments change name on the way through: showError becomes isError, icon becomes
    // leadingIcon, trailingContent becomes trailingIcon, labelHandler becomes label,
    // supportingContent becomes supportingText, and spacing becomes state. Content() is then
    // invoked inside this composable's own composition.
    TextFieldContent(
        modifier = modifier,
        size = inputSize,
        colors = colors,
        isError = showError,
        value = value,
        onValueChange = onValueChange,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        state = spacing,
        leadingIcon = icon,
        trailingIcon = trailingContent,
        prefix = prefix,
        suffix = suffix,
        label = labelHandler,
        placeholder = placeholder,
        supportingText = supportingContent,
        shape = shape,
    ).Content()
}
