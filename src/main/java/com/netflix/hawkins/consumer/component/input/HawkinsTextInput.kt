package com.netflix.hawkins.consumer.component.input

import android.icu.text.MessageFormat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.hawkins.consumer.tokens.compose.ThemeProvider
import com.netflix.hawkins.consumer.tokens.compose.TokenTextStyles
import com.netflix.hawkins.internal.hawkins.HawkinsTextField
import com.netflix.hawkins.internal.material3.TextFieldColors
import com.netflix.hawkins.internal.material3.TextFieldDefaults
import com.netflix.nfgsdk.R

/**
 * Text field (single line unless [lines] says otherwise) with a floating label, an optional leading icon, trailing content and
 * supporting content
 *
 * @param label label shown inside the field; its style shrinks when the field is focused or has text
 * @param text text field value
 * @param onTextChange text field change listener
 * @param modifier modifier applied to the text field
 * @param enabled text field is enabled
 * @param icon Icon to show at the beginning of the text field for e.g. help button.
 * @param trailingContent trailing content for a text field, e.g. a eye button to toggle password
 *   visibility. A disabled text field shows its own trailing icon instead.
 * @param validation validation state of the text field, decides its error or warning colors
 * @param supportingText text field supporting text. Example: help text for correct password length
 * @param inputSize size of the text field
 * @param visualTransformation Needs to be set to `PasswordVisualTransformation()` for password
 *   input fields. Defaults to None
 * @param keyboardOptions Software keyboard options contains configuration such as KeyboardType and
 *   ImeAction. Defaults to Default
 * @param keyboardActions callback when user clicks the action buttons on the keyboard.
 * @param interactionSource an optional hoisted `MutableInteractionSource` for observing and
 *   emitting [Interaction]s for this text field. You can use this to change the text field's
 *   appearance or preview the text field in different states. Note that if none is provided,
 *   one is remembered internally.
 * @param maxLength to indicate number of character counter
 * @param lines how many lines the field shows; one line by default
 */
@Composable
fun textField(
    label: String,
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: HawkinsIcon? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    validation: SupportingContent = EmptySupportingContent(""),
    supportingText: String? = null,
    inputSize: InputSize = InputSize.Medium,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    theme: Theme = ThemeProvider.LocalTheme.current,
    maxLength: Int? = null,
    lines: InputLines = InputLines(1, 1),
) {
    // remember is keyed on whether validation is an error, so a change between error and non-error
    // validation resets this state here. The supporting text, icons and label all share this same state
    // object.
    val showError = remember(validation is ErrorSupportingContent) { mutableStateOf(validation is ErrorSupportingContent) }
    // Recomputed on each composition, so border and supporting-text colors follow the current
    // validation even when showError does not.
    val colors = colorsFor(theme, validation)
    // Null unless maxLength is positive.
    val counterText: String? = counterText(text, maxLength)
    val focused = interactionSource.collectIsFocusedAsState()
    // True only while the field is unfocused and the text is blank. Whitespace-only text counts as
    // blank, so the label stays at its normal size over it.
    val shouldElevateLabel = !focused.value && text.isBlank()
    // A target of 0 keeps the label at its normal style and 1 shrinks it to the filled style. The
    // change between them is animated rather than instant.
    val labelScale = animateFloatAsState(targetValue = (if (shouldElevateLabel) 0f else 1f), label = "",)

    // Groups as (enabled && (message or counter)) || supportingText != null. So supportingText
    // shows even when the field is disabled, while the message and counter need it enabled.
    val supportingContent: (@Composable () -> Unit)? =
        if (enabled && (validation.message.isNotBlank() || maxLength != null) || supportingText != null) {
            {
                SupportingContentText(
                    InputSpacing.Input,
                    counterText,
                    enabled,
                    colors,
                    interactionSource,
                    supportingText,
                    validation,
                    showError,
                ).renderContent()
            }
        } else null
    // Read here so the field's error coloring follows the shared showError state rather than the
    // validation type.
    val isError = showError.value

    val textStyle = TokenTextStyles.toTextStyle(TypographyToken.InputTextFilled)

    val leadingIcon: (@Composable () -> Unit)? =
        if (icon != null) {
            { LeadingIcon(icon, text, colors, enabled, interactionSource, focused, showError).renderIcon() }
        } else null
    // A disabled field shows its own trailing icon instead of the trailing content
    val trailingIcon: (@Composable () -> Unit)? =
        if (!enabled) {
            { DisabledTrailingIcon(colors, enabled, interactionSource, showError).renderIcon() }
        } else if (trailingContent != null) {
            { ContentColorProvider(colors, enabled, interactionSource, trailingContent).renderContent() }
        } else null

    // showError is passed as the label's focused argument, so the label's error coloring follows
    // showError rather than focus. The default lines of 1 and 1 keep the field to one line.
    HawkinsTextField(
        value = text,
        onValueChange = {onTextChange(it) },
        inputSize = inputSize,
        spacing = InputSpacing.Input,
        enabled = enabled,
        modifier = modifier,
        labelHandler = {
            FloatingLabel(labelScale , colors, enabled, interactionSource, label, showError).renderLabel()
        },
        showError = isError,
        icon = leadingIcon,
        trailingContent = trailingIcon,
        prefix = null,
        suffix = null,
        textStyle = textStyle,
        supportingContent = supportingContent,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        singleLine = lines.max == 1,
        maxLines = lines.max,
        minLines = lines.min,
        colors = colors,
    )
}

/**
 * Uses named ICU MessageFormat arguments counter and max. For "abc" with maxLength 10, counter is
 * 3 and max is 10. The length counts UTF-16 units, so one emoji can count as 2. Returns null when
 * maxLength is null, zero or negative.
 */
@Composable
internal fun counterText(
    value: String,
    maxLength: Int?,
): String? {
    return if (maxLength != null && maxLength > 0) {
        MessageFormat.format(
            stringResource(R.string.input_character_counter_with_max),
            mapOf("counter" to value.length, "max" to maxLength),
        )
    } else null
}

@Composable
internal fun colorsFor(theme: Theme, validation: SupportingContent): TextFieldColors {
    // Only the empty state switches the border to InputBorderFocused on focus. Error and warning
    // keep their own border color while focused.
    val isDefault = validation is EmptySupportingContent
    // This when has no else branch, so a new SupportingContent subtype fails to compile here until
    // it gets a border color.
    val outlineColor =
        when (validation) {
            is EmptySupportingContent -> ComposeColors.toComposeColor(Token.Color.InputBorder, theme)
            is ErrorSupportingContent ->
                ComposeColors.toComposeColor(Token.Color.InputBorderError, theme)
            is WarningSupportingContent ->
                ComposeColors.toComposeColor(Token.Color.InputBorderWarning, theme)
        }
    // The supporting text color follows the validation type in the focused, unfocused and error
    // states. The disabled state always uses the disabled label color.
    val textColor =
        when (validation) {
            is EmptySupportingContent -> ComposeColors.toComposeColor(Token.Color.InputForegroundLabel, theme)
            is ErrorSupportingContent ->
                ComposeColors.toComposeColor(Token.Color.InputForegroundMessageError, theme)
            is WarningSupportingContent ->
                ComposeColors.toComposeColor(Token.Color.InputForegroundMessageWarning,
                    theme)
        }
    // The error state uses the same text, container, label and trailing icon colors as the other
    // states. Only the indicator and supporting text colors change with validation.
    return TextFieldDefaults.colors(
        focusedTextColor =
            ComposeColors.toComposeColor(Token.Color.InputForegroundFilled, theme), // text
        unfocusedTextColor =
            ComposeColors.toComposeColor(Token.Color.InputForegroundFilled, theme), // text
        disabledTextColor =
            ComposeColors.toComposeColor(Token.Color.InputForegroundFilledDisabled, theme), // text
        errorTextColor = ComposeColors.toComposeColor(Token.Color.InputForegroundFilled, theme),
        focusedContainerColor =
            ComposeColors.toComposeColor(Token.Color.InputSurface, theme), // background
        unfocusedContainerColor =
            ComposeColors.toComposeColor(Token.Color.InputSurface, theme), // background
        disabledContainerColor =
            ComposeColors.toComposeColor(Token.Color.InputSurface, theme), // background
        errorContainerColor = ComposeColors.toComposeColor(Token.Color.InputSurface, theme),
        cursorColor =
            ComposeColors.toComposeColor(Token.Color.InputForegroundFilled, theme), // cursor
        selectionColors =
            ComposeColors.toComposeColor(Token.Color.InputForegroundFilled, theme), // Selection
        focusedIndicatorColor =
            if (isDefault) ComposeColors.toComposeColor(Token.Color.InputBorderFocused, theme)
            else outlineColor, // border (when focused)
        unfocusedIndicatorColor = outlineColor, // border
        disabledIndicatorColor =
            ComposeColors.toComposeColor(Token.Color.InputBorderDisabled, theme),
        errorIndicatorColor = outlineColor, // border - (color when there's an error)
        focusedLabelColor =
            ComposeColors.toComposeColor(Token.Color.InputForegroundLabel, theme), // Label - force
        unfocusedLabelColor =
            ComposeColors.toComposeColor(Token.Color.InputForegroundLabel, theme), // Label
        disabledLabelColor =
            ComposeColors.toComposeColor(Token.Color.InputForegroundLabelDisabled, theme), // label
        errorLabelColor =
            ComposeColors.toComposeColor(Token.Color.InputForegroundLabel, theme), // Label
        focusedTrailingIconColor =
            ComposeColors.toComposeColor(Token.Color.InputForegroundFilled, theme),
        unfocusedTrailingIconColor =
            ComposeColors.toComposeColor(Token.Color.InputForegroundFilled, theme),
        disabledTrailingIconColor =
            ComposeColors.toComposeColor(Token.Color.InputForegroundFilledDisabled, theme),
        errorTrailingIconColor =
            ComposeColors.toComposeColor(Token.Color.InputForegroundFilled, theme),
        focusedSupportingTextColor = textColor,
        unfocusedSupportingTextColor = textColor,
        disabledSupportingTextColor =
            ComposeColors.toComposeColor(Token.Color.InputForegroundLabelDisabled, theme),
        errorSupportingTextColor = textColor,
        focusedPlaceholderColor =
            ComposeColors.toComposeColor(Token.Color.InputForegroundFilled, theme),
        unfocusedPlaceholderColor =
            ComposeColors.toComposeColor(Token.Color.InputForegroundFilled, theme),
        disabledPlaceholderColor =
            ComposeColors.toComposeColor(Token.Color.InputForegroundFilledDisabled, theme),
        errorPlaceholderColor =
            ComposeColors.toComposeColor(Token.Color.InputForegroundFilled, theme),
    )
}
