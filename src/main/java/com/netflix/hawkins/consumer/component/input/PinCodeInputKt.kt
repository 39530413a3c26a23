/*
 * Renders a digits-only PIN entry field as a row of bordered boxes, each drawn by PinCodeDigit
 * with a blinking Cursor line over its character. PinCodeInput keeps the whole entry in one
 * remembered TextFieldValue and passes it to an invisible BasicTextField, whose decorationBox
 * draws the boxes through PinCodeRow. Each edit goes through filterDigitsAndNotify, which removes
 * non-digits, caps the length at count and then calls onChangeText. A focus flag set by
 * onFocusChanged and the colors picked from the validation state flow down to the digit boxes, and
 * an optional label and validation message are shown underneath.
 */
package com.netflix.hawkins.consumer.component.input

import android.text.TextUtils
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.toTextStyle

/**
 * Draws content and, when visible, overlays a vertical line of the given pixel height that blinks
 * in the given color, centered horizontally or placed just past the content's measured width when
 * atEnd is true.
 */
@Composable
fun Cursor(
    atEnd: Boolean,
    color: Token.Color,
    visible: Boolean,
    height: Float,
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    content: @Composable () -> Unit,
) {
    val transition = rememberInfiniteTransition("cursor")
    val composeColor = ComposeColors.toComposeColor(color, theme)
    // The keyframes hold alpha at 1 from 0 to 499 ms and at 0 from 500 to 999 ms, so the line is
    // fully on for half of each second and fully off for the other half, with no fade between.
    val alpha by transition.animateFloat(
        1f,
        0.0f,
        infiniteRepeatable(
            keyframes {
                durationMillis = 1000
                1f at 0
                1f at 499
                0f at 500
                0f at 999
            },
        ),
        "cursor color",
    )
    // Holds the Box width in pixels from the last layout pass; the atEnd position reads it, so on
    // the first frame it is still 0.
    var actualWidth by remember { mutableIntStateOf(0) }
    val lineWidth = 1.dp
    Box(modifier = modifier
        .wrapContentWidth()
        .onGloballyPositioned { layoutCoordinates -> actualWidth = layoutCoordinates.size.width }) {
        content()
        if (visible) {
            // The line is centered vertically: with a 72 px tall canvas and height 24, y1 is 24
            // and the line runs from 24 to 48.
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .matchParentSize(),
                onDraw = {
                    val y1 = (size.height - height) / 2f
                    val x1 = if (atEnd) {
                        // Places the line one stroke width past the measured Box width, for
                        // example 2.75 + 100 = 102.75 px at density 2.75 with a 100 px wide Box.
                        lineWidth.toPx() + actualWidth
                    } else {
                        size.width / 2
                    }
                    drawLine(
                        color = composeColor.copy(alpha = alpha),
                        start = Offset(x1, y1),
                        end = Offset(x1, y1 + height),
                        strokeWidth = lineWidth.toPx(),
                    )
                },
            )
        }
    }
}

/**
 * Draws one box of the PIN. Here count is this box's position in the row and text is the full
 * entry, so the box compares its own index with how many digits have been typed.
 */
@Composable
internal fun PinCodeDigit(
    color: Token.Color,
    borderColor: Token.Color,
    borderColorFocused: Token.Color,
    count: Int,
    text: String,
    pinCodeSize: HawkinsInputPinCodeSize,
    focused: Boolean,
    cursorEnabled: Boolean,
    theme: Theme = LocalTheme.current,
) {
    val width: Dp
    val height: Dp
    val textStyle: TextStyle
    // With count 2, text "12" highlights this box as the next one to fill; with cursorEnabled,
    // text "123" also highlights it as the box holding the last digit. Both cases also require
    // field focus.
    val isFocused = focused && (text.length == count || (cursorEnabled && text.length - 1 == count))
    // Both sizes are 72 dp tall; Small only narrows the box from 56 to 40 dp and uses the smaller
    // typography token.
    when (pinCodeSize) {
        HawkinsInputPinCodeSize.Standard -> {
            width = 56.dp
            height = 72.dp
            textStyle = TypographyToken.InputPinCodeText.toTextStyle()
        }

        HawkinsInputPinCodeSize.Small -> {
            width = 40.dp
            height = 72.dp
            textStyle = TypographyToken.InputPinCodeTextSmall.toTextStyle()
        }
    }
    val density = LocalDensity.current
    // Starts as the font size in pixels and is remembered without a key, so later recompositions
    // keep the stored value. The same state is handed to PinCharacterText and its value is read as
    // the cursor height.
    val height1: MutableFloatState = remember {
        mutableFloatStateOf(density.run { textStyle.fontSize.toPx() })
    }

    Box(
        modifier = Modifier
            .border(
                1.dp,
                if (isFocused) ComposeColors.toComposeColor(borderColorFocused, theme) else ComposeColors.toComposeColor(borderColor, theme),
                RoundedCornerShape(4.dp),
            )
            .defaultMinSize(minWidth = width, minHeight = height)
            .width(width),
    ) {
        // atEnd is true only when this box holds the last typed digit, for example index 2 with
        // text "123", so the cursor is drawn after that digit instead of in the box center.
        Cursor(
            text.length == count + 1,
            Token.Color.InputPinCodeForeground,
            isFocused,
            height1.floatValue,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(),
            theme,
        ) {
            PinCharacterText(count, text, this, color, theme, textStyle, height1).renderCharacter()
        }
    }
}

/**
 * [PinCodeInput] is a digits-only pin code field styled with Hawkins tokens.
 *
 * @param onChangeText Callback for if text was changed in the PinCode
 * @param modifier Modifier applied to the text field
 * @param count Number of characters of the PinCode
 * @param initialText Initial text to set on the PinCode
 * @param size [HawkinsInputPinCodeSize] size
 * @param validation [HawkinsInputPinCodeValidation] that sets the colors and the message
 * @param label Hint label displayed underneath the PinCode if not null
 * @param enabled Whether the PinCode is shown as enabled; the validation message is only shown when enabled
 * @param onDone Called on the keyboard Done action
 * @param theme Theme used to resolve the tokens
 */
@Composable
fun PinCodeInput(
    onChangeText: (String) -> Unit,
    modifier: Modifier = Modifier,
    count: Int = 4,
    initialText: String = "",
    size: HawkinsInputPinCodeSize = HawkinsInputPinCodeSize.Standard,
    validation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.Default,
    label: String? = null,
    enabled: Boolean = true,
    onDone: (() -> Unit)? = null,
    theme: Theme = LocalTheme.current,
) {
    // Set from onFocusChanged and read by PinCodeRow to decide which box shows focus.
    val focused = remember { mutableStateOf(false) }
    // Gives the message text color, the resting border color and the focused border color. Error,
    // Warning and Success use the same color for both borders, so focus does not change their
    // outline.
    val (fillColor, edgeColor, activeEdgeColor) = when (validation) {
        is HawkinsInputPinCodeValidation.Default -> Triple(
            // default state check first
            Token.Color.Transparent,
            Token.Color.InputPinCodeBorder,
            Token.Color.InputPinCodeBorderFocused,
        )

        is HawkinsInputPinCodeValidation.Error -> Triple(
            Token.Color.InputPinCodeForegroundMessageError,
            Token.Color.InputPinCodeBorderError,
            Token.Color.InputPinCodeBorderError,
        )

        is HawkinsInputPinCodeValidation.Warning -> Triple(
            Token.Color.InputPinCodeForegroundMessageWarning,
            Token.Color.InputPinCodeBorderWarning,
            Token.Color.InputPinCodeBorderWarning,
        )

        is HawkinsInputPinCodeValidation.Success -> Triple(
            Token.Color.InputPinCodeForegroundMessageSuccess,
            Token.Color.InputPinCodeBorderSuccess,
            Token.Color.InputPinCodeBorderSuccess,
        )
    }
    // Sets the color of the digits only; the enabled flag also decides whether the validation
    // message is shown.
    val textColor = if (enabled) Token.Color.InputPinCodeForeground else Token.Color.InputPinCodeForegroundDisabled
    // Starts with the caret after initialText. It is remembered once, so later changes to
    // initialText reach this state only through the effect below.
    val fullText = remember {
        mutableStateOf(
            TextFieldValue(initialText, TextRange(initialText.length)),
        )
    }
    // Restarts whenever the current text or initialText changes, so SyncTextFieldValue runs again
    // after each accepted edit as well as after a new initialText.
    LaunchedEffect(fullText.value.text, initialText) {
        SyncTextFieldValue(initialText, fullText)
    }
    Column(verticalArrangement = Arrangement.Top) {
        // The field shows no text of its own; decorationBox draws the row of boxes from fullText
        // instead. The NumberPassword keyboard and the Done action go to filterDigitsAndNotify and
        // onDone.
        BasicTextField(value = fullText.value, onValueChange = {
            filterDigitsAndNotify(count, onChangeText, fullText, it)
        }, modifier.onFocusChanged { updateFocusState(focused, it) }.align(Alignment.CenterHorizontally), keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done,
        ), keyboardActions = KeyboardActions(onDone = { invokeOnDone(onDone, this) }), decorationBox = {
            PinCodeRow(count, fullText.value.text, textColor, edgeColor, activeEdgeColor, size, theme, focused).renderRow(it)
        })

        // The block appears for a non-blank message on an enabled field or for any label. When
        // only the label caused it, the enabled branch still places a blank message below it.
        if ((enabled && validation.message.isNotBlank()) || label != null) {
            Column(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                label?.let {
                    HawkinsText.StringTextWithTokens(
                        it,
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .align(Alignment.CenterHorizontally),
                        Token.Color.InputForegroundDescription,
                        theme,
                        TypographyToken.InputPinCodeTextMessage,
                        textAlign = TextAlign.Center,
                    )
                }
                if (enabled) {
                    HawkinsText.StringTextWithTokens(
                        validation.message,
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .align(Alignment.CenterHorizontally),
                        fillColor,
                        theme,
                        TypographyToken.InputPinCodeTextMessage,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * Ignores the keyboard action scope and calls onDone only when one was supplied.
 */
private fun invokeOnDone(onDone: (() -> Unit)?, scope: KeyboardActionScope) {
    onDone?.invoke()
}

/**
 * Uses hasFocus, so focus held by the field itself or by any child counts as focused.
 */
private fun updateFocusState(focused: MutableState<Boolean>, it: FocusState) {
    focused.value = it.hasFocus
}

/**
 * Accepts or rejects one edit from the text field. Only a change in text is stored in fullText and
 * reported through onChangeText.
 */
private fun filterDigitsAndNotify(
    count: Int,
    onChangeText: (String) -> Unit,
    fullText: MutableState<TextFieldValue>,
    textFieldValue: TextFieldValue,
) {
    var newValue = textFieldValue
    // Values that are already all digits and within count skip the rebuild and keep their original
    // selection.
    if (!TextUtils.isDigitsOnly(newValue.text) || newValue.text.length > count) {
        val filteredText = buildString {
            newValue.text.forEach { char ->
                if (char.isDigit()) {
                    append(char)
                }
            }
        }
        // A value containing a non-digit or longer than count is rebuilt and capped at count. For
        // example, "1a2b3" with count 4 becomes "123", and "123456" becomes "1234".
        newValue = newValue.copy(
            text = filteredText.take(count),
        )
    }
    // A change that only moves the selection, or a filtered edit that ends up equal to the current
    // text, returns here. It is not stored and onChangeText is not called.
    if (fullText.value.text == newValue.text) {
        return
    }
    // The value is stored before the callback, so onChangeText receives the same text that the
    // boxes will draw.
    fullText.value = newValue
    onChangeText(fullText.value.text)
}
