/*
 * Renders a PIN-code entry as a row of digit boxes laid over a BasicTextField, with colors chosen
 * by validation state and an optional description and message underneath. NumberPadDisplay keeps
 * the field's TextFieldValue in remembered state. It filters typed input to at most `length`
 * digits and reports each change through onValueChange. It then resyncs that state from the
 * caller's `value` whenever the two differ. The digit boxes read `value`, not the internal state,
 * so typed digits appear only once the caller passes the reported string back. The previews show
 * each validation state in light and dark themes, plus an Arabic locale at double font scale.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.content.res.Configuration
import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeSize
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.hawkins.consumer.component.input.PinCodeDigit
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.ThemeProvider

/**
 * `value` is the source of truth for what the boxes show, while `text` only holds the field's
 * current edit and cursor. `onDone` fires from the keyboard's Done action. `enabled` is read only
 * for the foreground color and the message visibility check below.
 */
@Composable
public fun NumberPadDisplay(
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    length: Int = 4,
    value: String = "",
    size: HawkinsInputPinCodeSize = HawkinsInputPinCodeSize.Standard,
    validation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.Default,
    description: String? = null,
    enabled: Boolean = true,
    onDone: (() -> Unit)? = null,
    theme: Theme = LocalTheme.current,
) {
    // Picks the message, border and focused-border colors for the validation state. Default gives
    // a transparent message color and a distinct focused border. The other three states reuse one
    // color for both borders.
    val (messageColor, borderColor, focusedBorderColor) =
        when (validation) {
            is HawkinsInputPinCodeValidation.Default ->
                Triple(
                    Token.Color.Transparent,
                    Token.Color.InputPinCodeBorder,
                    Token.Color.InputPinCodeBorderFocused,
                )
            is HawkinsInputPinCodeValidation.Error ->
                Triple(
                    Token.Color.InputPinCodeForegroundMessageError,
                    Token.Color.InputPinCodeBorderError,
                    Token.Color.InputPinCodeBorderError,
                )
            is HawkinsInputPinCodeValidation.Warning ->
                Triple(
                    Token.Color.InputPinCodeForegroundMessageWarning,
                    Token.Color.InputPinCodeBorderWarning,
                    Token.Color.InputPinCodeBorderWarning,
                )
            is HawkinsInputPinCodeValidation.Success ->
                Triple(
                    Token.Color.InputPinCodeForegroundMessageSuccess,
                    Token.Color.InputPinCodeBorderSuccess,
                    Token.Color.InputPinCodeBorderSuccess,
                )
        }
    // Disabled state only swaps the digit color here.
    val foregroundColor = if (enabled) Token.Color.InputPinCodeForeground else Token.Color.InputPinCodeForegroundDisabled

    // remember has no keys, so `value` seeds this state only on first composition; later changes
    // arrive through the LaunchedEffect. The cursor starts at the end, e.g. value "12" gives
    // TextRange(2).
    var text by remember {
        mutableStateOf(
            TextFieldValue(
                text = value,
                selection = TextRange(value.length),
            ),
        )
    }

    // Reflect external value changes
    LaunchedEffect(text.text, value) {
        // Runs whenever either key changes and copies `value` over the internal text when they
        // differ. A parent clearing `value` to "" empties the field with the cursor at 0. A parent
        // that ignores a reported change (as the previews' no-op callbacks do) gets the typed text
        // reverted on the next run.
        if (text.text != value) {
            text = TextFieldValue(value, selection = TextRange(value.length))
        }
    }

    // Stacks the digit row above the optional description and validation message.
    Column {
        // Pin digits are always laid out left to right
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // The keyboard is a numeric password pad with a Done action, and the visible digits
            // come from decorationBox.
            BasicTextField(
                modifier = modifier.align(Alignment.CenterHorizontally),
                value = text,
                onValueChange = {
                    var newValue = it
                    // Keep only digits, up to length
                    if (!TextUtils.isDigitsOnly(it.text) || it.text.length > length) {
                        // Strips non-digits and truncates to `length`. Pasting "12a345" with
                        // length 4 fails isDigitsOnly, filters to "12345" and takes "1234". Typing
                        // a fifth digit into "1234" gives "12345", which trims back to "1234".
                        val digits = it.text.filter(Character::isDigit).take(length)
                        newValue = it.copy(text = digits)
                    }
                    if (text.text != newValue.text) {
                        // Only a real text change updates state and notifies the caller, so the
                        // trimmed "1234" case above is dropped silently. Cursor-only moves are
                        // also ignored, so the selection is not stored.
                        text = newValue
                        onValueChange(text.text)
                    }
                },
                decorationBox = {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        // Draws one box per position, passing its index `i` and the caller's
                        // `value`. The argument after `true` is true only when `value` holds
                        // exactly `length` characters, e.g. "123" with length 4 gives false and
                        // "1234" gives true.
                        for (i in 0 until length) {
                            PinCodeDigit(
                                foregroundColor,
                                borderColor,
                                focusedBorderColor,
                                i,
                                value,
                                size,
                                true,
                                value.length == length,
                                theme,
                            )
                            // Add space between pin code digits, except for the last one
                            if (i < length - 1) {
                                // An 8dp gap goes only between boxes, so four boxes get three
                                // gaps.
                                Spacer(modifier = Modifier.width(8.dp))
                            }
                        }
                    }
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(onDone = { onDone?.invoke() }),
            )
        }
        // && binds tighter than ||, so this reads (enabled && message not blank) || description !=
        // null. A description therefore shows even when disabled, and the message line is then
        // drawn under it as well.
        if (enabled && validation.message.isNotBlank() || description != null) {
            Column(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                if (description != null) {
                    HawkinsText.StringTextWithTokens(
                        text = description,
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .align(Alignment.CenterHorizontally),
                        color = Token.Color.InputForegroundDescription,
                        textAlign = TextAlign.Center,
                        theme = theme,
                        typographyToken = TypographyToken.InputPinCodeTextMessage,
                    )
                }
                // Drawn whenever this block is entered, even with a blank message when only the
                // description triggered it. Its color is transparent under Default.
                HawkinsText.StringTextWithTokens(
                    text = validation.message,
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .align(Alignment.CenterHorizontally),
                    color = messageColor,
                    textAlign = TextAlign.Center,
                    theme = theme,
                    typographyToken = TypographyToken.InputPinCodeTextMessage,
                )
            }
        }
    }
}

@Composable
@Preview(device = Devices.PIXEL_4, uiMode = 0, name = "Pin Code Light Preview")
fun PinCodeLightPreview4() {
    // Light theme with an empty value and Default validation shows four empty boxes. The no-op
    // onValueChange means typed digits are reverted in interactive preview.
    ThemeProvider(theme = Theme.Light) {
        NumberPadDisplay(
            length = 4,
            value = "",
            validation = HawkinsInputPinCodeValidation.Default,
            onValueChange = {},
        )
    }
}

@Composable
@Preview(device = Devices.PIXEL_4, uiMode = Configuration.UI_MODE_NIGHT_YES, name = "Pin Code Dark Preview")
fun PinCodeDarkPreview4() {
    // Dark-theme counterpart of the light preview above, with the same empty four-box setup.
    ThemeProvider(theme = Theme.Dark) {
        NumberPadDisplay(
            length = 4,
            value = "",
            validation = HawkinsInputPinCodeValidation.Default,
            onValueChange = {},
        )
    }
}

@Composable
@Preview(device = Devices.PIXEL_4, uiMode = 0, name = "Pin Code With Success Light Preview", locale = "ar", fontScale = 2f)
fun PinCodePreviewWithSuccessLight() {
    ThemeProvider(theme = Theme.Light) {
        // Arabic locale at double font scale checks that the digit row stays left to right while
        // the description and success message wrap centered.
        NumberPadDisplay(
            length = 4,
            description = "Verify your account to continue watching",
            value = "",
            validation = HawkinsInputPinCodeValidation.Success("Validation successful"),
            onValueChange = {},
        )
    }
}

@Composable
@Preview(device = Devices.PIXEL_4, uiMode = Configuration.UI_MODE_NIGHT_YES, name = "Pin Code With Success Dark Preview")
fun PinCodePreviewWithSuccessDark() {
    // Dark theme with a success message and no description, so only the message line appears below
    // the boxes.
    ThemeProvider(theme = Theme.Dark) {
        NumberPadDisplay(
            length = 4,
            value = "",
            validation = HawkinsInputPinCodeValidation.Success("Validation successful"),
            onValueChange = {},
        )
    }
}

@Composable
@Preview(device = Devices.PIXEL_4, uiMode = 0, name = "Pin Code With Warning Light Preview")
fun PinCodePreviewWithWarningLight() {
    // Light theme with a warning message, using the warning color for both border states.
    ThemeProvider(theme = Theme.Light) {
        NumberPadDisplay(
            length = 4,
            value = "",
            validation = HawkinsInputPinCodeValidation.Warning("Validation warning"),
            onValueChange = {},
        )
    }
}

@Composable
@Preview(device = Devices.PIXEL_4, uiMode = Configuration.UI_MODE_NIGHT_YES, name = "Pin Code With Warning Dark Preview")
fun PinCodePreviewWithWarningDark() {
    // Dark theme with the same warning state as the light preview above.
    ThemeProvider(theme = Theme.Dark) {
        NumberPadDisplay(
            length = 4,
            value = "",
            validation = HawkinsInputPinCodeValidation.Warning("Validation warning"),
            onValueChange = {},
        )
    }
}

@Composable
@Preview(device = Devices.PIXEL_4, uiMode = 0, name = "Pin Code With Error Light Preview")
fun PinCodePreviewWithErrorLight() {
    // Light theme with an error message, using the error border color whether focused or not.
    ThemeProvider(theme = Theme.Light) {
        NumberPadDisplay(
            length = 4,
            value = "",
            validation = HawkinsInputPinCodeValidation.Error("Validation error"),
            onValueChange = {},
        )
    }
}

@Composable
@Preview(device = Devices.PIXEL_4, uiMode = Configuration.UI_MODE_NIGHT_YES, name = "Pin Code With Error Dark Preview")
fun PinCodePreviewWithErrorDark() {
    // Dark theme with the same error state as the light preview above.
    ThemeProvider(theme = Theme.Dark) {
        NumberPadDisplay(
            length = 4,
            value = "",
            validation = HawkinsInputPinCodeValidation.Error("Validation error"),
            onValueChange = {},
        )
    }
}

@Composable
@Preview(device = Devices.PIXEL_4, uiMode = 0, name = "RTL Pin Code Preview", locale = "ar", fontScale = 2f)
fun PinCodePreview4Rtl() {
    ThemeProvider(theme = Theme.Light) {
        // A full value "1234" with length 4 fills every box and sets the completed-state argument
        // true. Under the Arabic locale the digits still read 1 to 4 from left to right.
        NumberPadDisplay(
            length = 4,
            description = "To continue enter your account PIN",
            value = "1234",
            validation = HawkinsInputPinCodeValidation.Default,
            onValueChange = {},
        )
    }
}
