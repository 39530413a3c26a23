/*
 * Stacks two full-width buttons, a primary play button and a secondary share button, between fixed
 * spacers in a horizontally padded column. isPlayable only chooses the primary button's label, and
 * clicks go straight to the caller's onPlay and onShare callbacks. The preview shows the
 * non-playable state with empty handlers on a cyan column.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.ButtonVariant
import com.netflix.hawkins.consumer.component.button.ButtonLeadingIconContent
import com.netflix.hawkins.consumer.component.button.ButtonTextOnlyContent
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

@Composable
fun CallToActions(
    isPlayable: Boolean,
    onPlay: () -> Unit,
    onShare: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This local lazy value is not remembered, so it is created again on each recomposition and
    // read only when the primary button's modifier is built.
    val modifierTestTag by lazy { "" }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The spacing runs 8 dp above the first button, 12 dp between the buttons and 8 dp below
        // the second, so 28 dp of vertical gaps in all.
        Spacer(Modifier.height(8.dp))

        // true gives the play_game label and false gives download_game, but onPlay runs in both
        // cases, so the caller decides what a click does.
        val playName = if (isPlayable) {
            stringResource(R.string.play_game)
        } else {
            stringResource(R.string.download_game)
        }
        // Only this button gets the test tag, and its fillMaxWidth fills the width left after the
        // column's 12 dp horizontal padding.
        ButtonTextOnlyContent(
            variant = ButtonVariant.Primary,
            text = playName,
            onClick = onPlay,
            modifier = Modifier.fillMaxWidth()
                .withTestTag(modifierTestTag)

        )

        Spacer(Modifier.height(12.dp))

        val shareName = stringResource(R.string.share_button_name)
        // The share icon is drawn before the text.
        ButtonLeadingIconContent(
            variant = ButtonVariant.Secondary,
            text = shareName,
            onClick = onShare,
            iconBefore = HawkinsIcon.ShareAndroidIcon,
            modifier = Modifier.fillMaxWidth(),
        )

        Spacer(Modifier.height(8.dp))
    }
}

@Preview
@Composable
fun CallToActionsPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Cyan),
        verticalArrangement = Arrangement.Top,
    ) {
        // isPlayable is false here, so the preview shows the download label.
        CallToActions(
            isPlayable = false,
            onPlay = ::noOpSecondaryAction,
            onShare = ::noOpPrimaryAction,
            modifier = Modifier.background(Color.Black),
        )
    }
}

/**
 * These empty handlers give the preview callbacks of the right type.
 */
private fun noOpSecondaryAction() {
    // No-op click handler for the preview
}

private fun noOpPrimaryAction() {
    // No-op click handler for the preview
}
