/*
 * Draws a four-row on-screen number pad and keeps the entered text in local state, reporting every
 * change through onValueChange. Each key press appends to the text, the backspace key removes the
 * last character, and a ClearAll event from NumberPadClearController empties it. Four
 * caller-supplied FocusRequesters connect the pad to surrounding focus: the first is the top-left
 * key, the second is the delete key, and the third and fourth are where focus goes above the top
 * row and below the bottom row. Key size comes from buttonSize, which grows with the system font
 * scale. KeyRoundButtonButton draws each circular key, with colors and ripple taken from theme
 * tokens for the chosen variant.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.ButtonSize
import com.netflix.hawkins.consumer.component.button.ButtonVariant
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.ripple.HawkinsRippleTheme
import com.netflix.hawkins.consumer.component.ripple.RippleColor
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.ThemeProvider
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.min

// region Composables
private val testTagPrefix = PlayerGateConfigProviderImpl.decryptString(
    ""
)
/**
 * Test tag placed on the inner column that holds the key rows, so UI tests can find the grid as a
 * whole.
 */
private val columnTestTag = PlayerGateConfigProviderImpl.decryptString(
    ""
)

@Composable
fun NumberPad(
    firstRequester: FocusRequester,
    secondRequester: FocusRequester,
    thirdRequester: FocusRequester,
    fourthRequester: FocusRequester,
    modifier: Modifier = Modifier,
    controller: NumberPadClearController = remember { NumberPadClearController() },
    onValueChange: (String) -> Unit,
) {
    // The entered text lives only here; callers see it only through onValueChange and can reset it
    // only through the controller's ClearAll event.
    var value by remember { mutableStateOf("") }

    // remember has no key, so the requester passed on the first composition is kept; a different
    // firstRequester passed later is not used for the top-left key. The same holds for
    // secondRequester at deleteButton.
    val digit1 = remember { firstRequester }
    // The keys in between get their own requesters, created once per composition and used only to
    // link the focus graph inside this pad.
    val digit2 = remember { FocusRequester() }
    val digit3 = remember { FocusRequester() }
    val digit4 = remember { FocusRequester() }
    val digit5 = remember { FocusRequester() }
    val digit6 = remember { FocusRequester() }
    val digit7 = remember { FocusRequester() }
    val digit8 = remember { FocusRequester() }
    val digit9 = remember { FocusRequester() }
    val digit0 = remember { FocusRequester() }
    val deleteButton = remember { secondRequester }

    // Keyed on controller, so passing a new controller instance cancels the old collection and
    // starts one on the new flow; collectLatest drops an unfinished handler when a newer event
    // arrives.
    LaunchedEffect(controller) {
        controller.resetEvent.collectLatest { event ->
            when (event) {
                // Clearing also calls onValueChange, so the caller's copy of the text is emptied
                // too, even when it was already empty.
                NumberPadClearController.ResetEvent.ClearAll -> {
                    value = ""
                    onValueChange(value)
                }
            }
        }
    }
    // One spacing value is used both between rows (spacedBy) and as the Spacer width between keys
    // in a row, which keeps the grid gaps equal in both directions.
    val numpadSpacing = remember { 12.dp }
    // Forcing left-to-right keeps the key order and the left/right focus links the same in
    // right-to-left locales; without it the columns would mirror while focusProperties still named
    // the same neighbours.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr,
    ) {
        // The outer column takes the full width and centers the keypad grid inside it.
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // IntrinsicSize.Min shrinks this column to the width its widest row needs, so the
            // fillMaxWidth rows below span exactly the grid and not the whole screen.
            Column(
                modifier = Modifier
                    .testTag(columnTestTag)
                    .width(IntrinsicSize.Min),
                verticalArrangement = Arrangement.spacedBy(numpadSpacing),
                horizontalAlignment = Alignment.Start,
            ) {
                // Top row: pressing up from any of its keys moves focus to thirdRequester, outside
                // the pad.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each key press appends its literal to the text and reports the new text at
                    // once; nothing here limits the length.
                    NumberPadButton(
                        label = "",
                        modifier = Modifier
                            .focusRequester(digit1)
                            .focusProperties {
                                // The right-hand key of each row sets no right link and the
                                // left-hand key no left link, so those directions fall back to the
                                // default focus search.
                                up = thirdRequester
                                right = digit2
                                down = digit4
                            },
                    ) {
                        value += ""
                        onValueChange(value)
                    }
                    Spacer(modifier = Modifier.width(numpadSpacing))
                    NumberPadButton(
                        label = "",
                        modifier = Modifier
                            .focusRequester(digit2)
                            .focusProperties {
                                up = thirdRequester
                                left = digit1
                                right = digit3
                                down = digit5
                            },
                    ) {
                        value += ""
                        onValueChange(value)
                    }
                    Spacer(modifier = Modifier.width(numpadSpacing))
                    NumberPadButton(
                        label = "",
                        modifier = Modifier
                            .focusRequester(digit3)
                            .focusProperties {
                                up = thirdRequester
                                left = digit2
                                down = digit6
                            },
                    ) {
                        value += ""
                        onValueChange(value)
                    }
                }
                // Middle row: up and down links point to the keys directly above and below in the
                // same column.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    NumberPadButton(
                        label = "",
                        modifier = Modifier
                            .focusRequester(digit4)
                            .focusProperties {
                                up = digit1
                                right = digit5
                                down = digit7
                            },
                    ) {
                        value += ""
                        onValueChange(value)
                    }
                    Spacer(modifier = Modifier.width(numpadSpacing))
                    NumberPadButton(
                        label = "",
                        modifier = Modifier
                            .focusRequester(digit5)
                            .focusProperties {
                                up = digit2
                                left = digit4
                                right = digit6
                                down = digit8
                            },
                    ) {
                        value += ""
                        onValueChange(value)
                    }
                    Spacer(modifier = Modifier.width(numpadSpacing))
                    NumberPadButton(
                        label = "",
                        modifier = Modifier
                            .focusRequester(digit6)
                            .focusProperties {
                                up = digit3
                                left = digit5
                                down = digit9
                            },
                    ) {
                        value += ""
                        onValueChange(value)
                    }
                }
                // Third row: the left and middle keys both lead down to digit0, because the bottom
                // row has no key under the left column, while the right key leads down to the
                // delete key.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    NumberPadButton(
                        label = "",
                        modifier = Modifier
                            .focusRequester(digit7)
                            .focusProperties {
                                // Up from this row returns to the key above in the same column,
                                // not to digit0's neighbours.
                                up = digit4
                                right = digit8
                                down = digit0
                            },
                    ) {
                        value += ""
                        onValueChange(value)
                    }
                    Spacer(modifier = Modifier.width(numpadSpacing))
                    NumberPadButton(
                        label = "",
                        modifier = Modifier
                            .focusRequester(digit8)
                            .focusProperties {
                                up = digit5
                                left = digit7
                                right = digit9
                                down = digit0
                            },
                    ) {
                        value += ""
                        onValueChange(value)
                    }
                    Spacer(modifier = Modifier.width(numpadSpacing))
                    NumberPadButton(
                        label = "",
                        modifier = Modifier
                            .focusRequester(digit9)
                            .focusProperties {
                                up = digit6
                                left = digit8
                                // Down from the right column goes to the delete key, which sits
                                // directly below it in the bottom row.
                                down = deleteButton
                            },
                    ) {
                        value += ""
                        onValueChange(value)
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    // A blank Spacer the size of one key plus one gap fills the left column, so
                    // digit0 lines up under the middle column and the delete key under the right
                    // column.
                    Spacer(modifier = Modifier.size(buttonSize()))
                    Spacer(modifier = Modifier.width(numpadSpacing))
                    // wrapContentSize sits before the size applied in NumberPadButton, so the key
                    // keeps its computed size even if the row offers more space.
                    NumberPadButton(
                        label = "",
                        modifier = Modifier
                            .wrapContentSize()
                            .focusRequester(digit0)
                            .focusProperties {
                                up = digit8
                                // Left from digit0 jumps to digit7, above the empty cell, because
                                // there is no key to its left.
                                left = digit7
                                right = deleteButton
                                // Down from the bottom row leaves the pad through fourthRequester.
                                down = fourthRequester
                            },
                    ) {
                        value += ""
                        onValueChange(value)
                    }
                    Spacer(modifier = Modifier.width(numpadSpacing))
                    // The delete key uses HawkinsButton, not KeyRoundButtonButton, so its look
                    // comes from that component's Tertiary style with the same outer size as the
                    // digit keys. dropLast(1) on empty text gives empty text, so pressing delete
                    // with nothing entered still calls onValueChange with an empty string.
                    HawkinsButton(
                        type = ButtonVariant.Tertiary,
                        onClick = {
                            value = value.dropLast(1)
                            onValueChange(value)
                        },
                        icon = HawkinsIcon.BackspaceIcon,
                        label = stringResource(R.string.player_gate_number_pad_back),
                        modifier = Modifier
                            .size(buttonSize())
                            .focusRequester(deleteButton)
                            .focusProperties {
                                // Focus links mirror the grid: up to the key above, left to
                                // digit0, and down out of the pad like digit0.
                                up = digit9
                                left = digit0
                                down = fourthRequester
                            },
                        size = ButtonSize.Large,
                    )
                }
            }
        }
    }
}

// Grows from 60dp to 80dp as the font scale rises from 1.0 to 1.5.
@Composable
fun buttonSize(): Dp {
    val defaultButtonSize = 60.dp
    val maxButtonSize = 80.dp
    val maxFontScale = 1.5f
    val minFontScale = 1f

    // fontScale is the user's system text-size setting taken from the current Density; composables
    // that call this function pick up a new value when the Density they read changes.
    val fontScale = LocalDensity.current.fontScale
    // Maps the font scale linearly onto 0 to 1 over the 1.0 to 1.5 range; for example, 1.25 gives
    // (1.25 − 1) / 0.5 = 0.5, and 60dp + 20dp × 0.5 = 70dp.
    val scale = (fontScale - minFontScale) / (maxFontScale - minFontScale)
    // min only caps the top end: a font scale of 2.0 gives a factor of 2, capped to 1, which gives
    // 80dp. A scale below 1.0 gives a negative factor that is not capped here.
    val clampedFactor = min(1f, scale)
    val newSize = defaultButtonSize + 20.dp * clampedFactor
    // coerceIn handles scales below 1.0; for example, 0.85 gives a factor of −0.3 and a size of
    // 54dp, which is raised back to 60dp.
    return newSize.coerceIn(defaultButtonSize, maxButtonSize)
}

@Composable
fun NumberPadButton(label: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Digit keys always use the Secondary variant at Large size. The label also becomes the spoken
    // content description, and together with the prefix it forms each key's test tag, so keys with
    // the same label share a tag.
    KeyRoundButtonButton(
        variant = ButtonVariant.Secondary,
        onClick = onClick,
        label = label,
        contentDescription = label,
        modifier = modifier
            .size(buttonSize())
            .testTag(testTagPrefix + label),
        size = ButtonSize.Large,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KeyRoundButtonButton(
    variant: ButtonVariant,
    onClick: () -> Unit,
    label: String,
    contentDescription: String,
    labelToken: TypographyToken? = TypographyToken.HeaderStandard,
    modifier: Modifier = Modifier,
    theme: Theme = ThemeProvider.LocalTheme.current,
    size: ButtonSize = ButtonSize.Standard,
    enabled: Boolean = true,
) {
    // This height is only the minimum for the inner content row; the outer size set by the
    // caller's modifier decides the key's real footprint.
    val buttonHeight = when (size) {
        ButtonSize.Small -> 32.dp
        ButtonSize.Standard -> 40.dp
        ButtonSize.Large -> 48.dp
    }
    // Each variant yields a pair of Material button colors and a ripple color, both resolved
    // against the given theme, so a change of theme changes every state color.
    val (colors, rippleColor) = when (variant) {
        ButtonVariant.Primary -> ButtonDefaults.buttonColors(
            containerColor = ComposeColors.toComposeColor(Token.Color.ButtonSurfacePrimary, theme),
            contentColor = ComposeColors.toComposeColor(Token.Color.ButtonForegroundPrimary, theme),
            disabledContainerColor = ComposeColors.toComposeColor(Token.Color.ButtonSurfacePrimaryDisabled, theme),
            disabledContentColor = ComposeColors.toComposeColor(Token.Color.ButtonForegroundPrimaryDisabled, theme),
        ) to
            RippleColor(theme, Token.Color.ButtonSurfacePrimaryRipple)

        ButtonVariant.Secondary -> ButtonDefaults.buttonColors(
            containerColor = ComposeColors.toComposeColor(Token.Color.ButtonSurfaceSecondary, theme),
            contentColor = ComposeColors.toComposeColor(Token.Color.ButtonForegroundSecondary, theme),
            disabledContainerColor = ComposeColors.toComposeColor(Token.Color.ButtonSurfaceSecondaryDisabled, theme),
            disabledContentColor = ComposeColors.toComposeColor(Token.Color.ButtonForegroundSecondaryDisabled, theme),
        ) to
            RippleColor(theme, Token.Color.ButtonSurfaceSecondaryRipple)

        // For Tertiary, the disabled container uses the same surface token as the enabled one, so
        // only the content color changes when the key is disabled.
        ButtonVariant.Tertiary -> ButtonDefaults.buttonColors(
            containerColor = ComposeColors.toComposeColor(Token.Color.ButtonSurfaceTertiary, theme),
            contentColor = ComposeColors.toComposeColor(Token.Color.ButtonForegroundTertiary, theme),
            disabledContainerColor = ComposeColors.toComposeColor(Token.Color.ButtonSurfaceTertiary, theme),
            disabledContentColor = ComposeColors.toComposeColor(Token.Color.ButtonForegroundTertiaryDisabled, theme),
        ) to
            RippleColor(theme, Token.Color.ButtonSurfaceTertiaryRipple)

        ButtonVariant.Supplemental -> ButtonDefaults.buttonColors(
            containerColor = ComposeColors.toComposeColor(Token.Color.ButtonSurfaceSupplemental, theme),
            contentColor = ComposeColors.toComposeColor(Token.Color.ButtonForegroundSupplemental, theme),
            disabledContainerColor = ComposeColors.toComposeColor(Token.Color.ButtonSurfaceSupplementalDisabled, theme),
            disabledContentColor = ComposeColors.toComposeColor(Token.Color.ButtonForegroundSupplementalDisabled, theme),
        ) to
            RippleColor(theme, Token.Color.ButtonSurfaceSupplementalRipple)

        ButtonVariant.Brand -> ButtonDefaults.buttonColors(
            containerColor = ComposeColors.toComposeColor(Token.Color.ButtonSurfaceBrand, theme),
            contentColor = ComposeColors.toComposeColor(Token.Color.ButtonForegroundBrand, theme),
            disabledContainerColor = ComposeColors.toComposeColor(Token.Color.ButtonSurfaceBrandDisabled, theme),
            disabledContentColor = ComposeColors.toComposeColor(Token.Color.ButtonForegroundBrandDisabled, theme),
        ) to
            RippleColor(theme, Token.Color.ButtonSurfaceBrandRipple)
    }
    // The ripple color is provided through LocalRippleConfiguration so the Material Button below
    // uses the variant's ripple rather than its default one.
    CompositionLocalProvider(
        LocalRippleConfiguration provides HawkinsRippleTheme(rippleColor),
    ) {
        // CircleShape together with the square size from the caller's modifier makes each key
        // round.
        Button(
            modifier = modifier,
            onClick = onClick,
            enabled = enabled,
            shape = CircleShape,
            colors = colors,
        ) {
            // The minimum height keeps short labels at the height chosen for the size setting, and
            // IntrinsicSize.Min stops the row from growing taller than its content needs.
            Row(
                Modifier.sizeIn(minHeight = buttonHeight).height(IntrinsicSize.Min),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    Modifier.widthIn(min = Dp.Unspecified).width(IntrinsicSize.Min),
                    contentAlignment = Alignment.Center,
                ) {
                    // The label text is drawn only when labelToken is not null, so passing null
                    // gives a key with no visible text while the content description still uses
                    // the label.
                    if (labelToken != null) {
                        Text(
                            text = label,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}
// endregion
