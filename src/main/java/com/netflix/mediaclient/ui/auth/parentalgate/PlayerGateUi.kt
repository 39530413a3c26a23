/*
 * Renders a birth-year gate as a Compose card, with a close button, a title, body text, a
 * four-digit entry display and a number pad. Digits from the pad or the display go through
 * handlePinChanged into the view model's updateBirthYear. The screen then redraws from the model's
 * viewState: birthYear fills the display and validation drives its error state. When validation
 * becomes an error, a LaunchedEffect vibrates and resets the pad through a
 * NumberPadClearController that both share. Screen orientation decides whether the entry and the
 * pad sit side by side or stacked.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.ButtonVariant
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.hawkins.consumer.tokens.compose.currentColor
import com.netflix.mediaclient.service.config.PlayerAgeGate
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * Default player gate configuration.
 */
val DEFAULT_CONFIG =
    PlayerGateConfig(
        listOf(
            PlayerGateLocation.GameLaunch,
            PlayerGateLocation.ProfileSwitch,
            PlayerGateLocation.ProfileEdit,
            PlayerGateLocation.MenuSettings,
            PlayerGateLocation.HelpCenter,
            PlayerGateLocation.ExternalLink,
            PlayerGateLocation.Purchase,
            PlayerGateLocation.SignOut,
        ),
        5,
        PlayerAgeGate(),
    )

/**
 * Card asking the player for a birth year, with a number pad beside the entry in landscape and
 * below it in portrait.
 */
@Composable
public fun PlayerGateUi(
    model: PlayerGateViewModel,
    modifier: Modifier = Modifier,
) {
    // This is read from LocalConfiguration, so rotating the device recomposes and switches between
    // the Row layout and the stacked layout below.
    val isLandscape =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // remember keeps one controller across recompositions. NumberPad and the error effect must
    // hold the same instance, or reset() would clear a pad that is not on screen.
    val clearController = remember { NumberPadClearController() }
    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current

    // The three requesters are created once and passed to NumberPad. The header's close button
    // also uses them: up goes to aboveCloseFocusRequester and down goes to dobFieldFocusRequester.
    val closeFocusRequester = remember { FocusRequester() }
    val dobFieldFocusRequester = remember { FocusRequester() }
    val aboveCloseFocusRequester = remember { FocusRequester() }

    // collectAsState recomposes this function each time viewState emits, so the display value and
    // the validation always come from the model's latest state.
    val uiState by model.viewState.collectAsState()
    val validation = uiState.validation
    // The string is resolved once and sent with every pin change, so the model gets the retry
    // message without reading resources itself.
    val tryAgain = remember { context.getString(R.string.player_gate_try_again) }
    // On an invalid entry, vibrate and clear the number pad
    LaunchedEffect(validation) {
        // The effect is keyed on validation, so it reruns only when that value changes. A new
        // error that compares equal to the one before it does not vibrate or clear again.
        if (validation is HawkinsInputPinCodeValidation.Error) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            clearController.reset()
        }
    }

    // Both the display and the pad call this with the whole current entry string, not a single
    // digit. For example, after typing 1, 9 and 8 it receives "198".
    val handlePinChanged: (String) -> Unit = { pin -> model.updateBirthYear(pin, tryAgain) }
    // verticalScroll lets the card scroll when its content is taller than the space it has, such
    // as a short landscape screen. wrapContentHeight keeps it no taller than its content.
    Card(
        modifier =
            modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState()),
        colors =
            CardDefaults.cardColors(
                contentColor = Token.Color.Surface2.currentColor(),
                containerColor = ComposeColors.toComposeColor(Token.Color.Surface2, LocalTheme.current),
            ),
        elevation =
            CardDefaults.cardElevation(
                defaultElevation = 1.dp,
            ),
    ) {
        Spacer(Modifier.size(16.dp))

        renderHeader(
            closeFocusRequester = closeFocusRequester,
            dobFieldFocusRequester = dobFieldFocusRequester,
            aboveCloseFocusRequester = aboveCloseFocusRequester,
            onClose = model::onDismiss,
        )

        Spacer(Modifier.height(8.dp))

        // In landscape each side gets weight 1f, so on a 600dp-wide card the entry column and the
        // pad each take about 300dp.
        if (isLandscape) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
            ) {
                renderPinEntry(
                    onPinChange = handlePinChanged,
                    validation = validation,
                    pinEntryValue = uiState.birthYear,
                    pinLength = 4,
                    modifier = Modifier.weight(1f),
                )
                // Focus requesters are passed by position here, so their order has to match
                // NumberPad's parameter order. closeFocusRequester fills two of the slots.
                NumberPad(
                    dobFieldFocusRequester,
                    aboveCloseFocusRequester,
                    closeFocusRequester,
                    closeFocusRequester,
                    modifier = Modifier.weight(1f),
                    controller = clearController,
                    onValueChange = handlePinChanged,
                )
            }
        } else {
            // In portrait, the entry sits above the pad at full width, with no weights.
            renderPinEntry(
                onPinChange = handlePinChanged,
                validation = validation,
                pinEntryValue = uiState.birthYear,
                pinLength = 4,
            )
            NumberPad(
                dobFieldFocusRequester,
                aboveCloseFocusRequester,
                closeFocusRequester,
                closeFocusRequester,
                controller = clearController,
                onValueChange = handlePinChanged,
            )
        }

        Spacer(Modifier.height(36.dp))
    }
}

/**
 * Lays out a row with the logo at the start and the close button at the end. A weighted spacer
 * pushes the button to the far edge.
 */
@Composable
private fun renderHeader(
    closeFocusRequester: FocusRequester,
    dobFieldFocusRequester: FocusRequester,
    aboveCloseFocusRequester: FocusRequester,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    Row(
        modifier =
            modifier
                .padding(horizontal = 12.dp)
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo is made non-focusable and non-clickable so that D-pad or keyboard focus skips
        // it. A null contentDescription keeps it out of accessibility announcements.
        Image(
            painter = painterResource(R.drawable.ic_logo_n),
            contentDescription = null,
            modifier =
                Modifier.size(36.dp)
                    .focusable(enabled = false)
                    .clickable(enabled = false) {},
        )

        Spacer(Modifier.weight(1f))

        // The button's onClick calls the onClose callback, which PlayerGateUi wires to
        // model::onDismiss.
        HawkinsButton(
            type = ButtonVariant.Tertiary,
            onClick = onClose,
            icon = HawkinsIcon.XIcon,
            label = stringResource(R.string.accessibility_close_button),
            modifier =
                Modifier.size(40.dp)
                    .withTestTag(PlayerGateConfigProviderImpl.decryptString(""))
                    .focusRequester(closeFocusRequester)
                    .focusProperties {
                        // These overrides replace the default spatial search. Pressing up leaves
                        // the button for aboveCloseFocusRequester, and pressing down goes straight
                        // to the birth-year field.
                        up = aboveCloseFocusRequester
                        down = dobFieldFocusRequester
                    },
        )
    }
}

/**
 * Builds the column with the centered title, the body text and the digit display. The caller's
 * modifier goes first, so a weight passed from the landscape Row applies before the padding.
 */
@Composable
private fun renderPinEntry(
    onPinChange: (String) -> Unit,
    validation: HawkinsInputPinCodeValidation,
    pinEntryValue: String,
    pinLength: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(16.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(Modifier.height(16.dp))

        HawkinsText.StringTextWithTokens(
            text = stringResource(R.string.player_gate_title),
            modifier = Modifier.fillMaxWidth(),
            color = Token.Color.Foreground,
            typographyToken = TypographyToken.SubheaderStandardHeavy,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(16.dp))

        HawkinsText.StringTextWithTokens(
            text = stringResource(R.string.player_gate_body),
            modifier = Modifier.fillMaxWidth(),
            color = Token.Color.ForegroundSubtle,
            typographyToken = TypographyToken.BodyStandard,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(36.dp))

        // pinLength sets the number of slots, so the 4 passed in from PlayerGateUi means a
        // four-digit year. The value shown is always the model's birthYear, never local state.
        NumberPadDisplay(
            value = pinEntryValue,
            length = pinLength,
            description = stringResource(R.string.player_gate_pin_entry_description),
            validation = validation,
            onValueChange = onPinChange,
            // The display itself neither takes focus nor reacts to clicks; input comes from the number pad
            modifier =
                Modifier.fillMaxWidth()
                    .focusable(enabled = false)
                    .clickable(enabled = false) {}
                    .focusGroup()
                    .focusProperties { canFocus = false },
        )

        // This trailing spacer keeps a 16dp gap under the display, inside the column's padding.
        Spacer(Modifier.size(16.dp))
    }
}
