/*
 * Renders one centered, pill-shaped button showing the current profile's avatar beside a localized
 * label; tapping it asks the discovery menu handler to open the continue-to-play view collapsed.
 * The composable reads the profile from a StateFlow in a lifecycle-aware way, so the avatar
 * follows whatever profile the flow holds. The click path goes through a small private helper that
 * builds the event. A preview feeds the composable a debug profile and a fake handler.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.hawkins.consumer.component.icon.HawkinsIconComponent
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.imageloader.AsyncImage
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.FakeDiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import com.netflix.tools.DebugUserIdProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps event construction out of the click lambda; every event sent from here has expanded set to
 * false, so this button never requests the expanded view.
 */
private fun openContinueToPlay(
    handler: DiscoveryMenuFragmentEventHandler,
) = handler.handleEvent(
    event = DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(
        expanded = false,
    ),
)

@Composable
internal fun ConfirmProfileAndPlay(
    flow: StateFlow<UserProfile?>,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    // Collection is tied to the lifecycle, so emissions are ignored while the screen is not at
    // least started. The state is read inside the avatar call, so a new profile emission
    // recomposes the button with the new avatar.
    val profile = flow.collectAsStateWithLifecycle()
    // The outer Box takes all space offered by the caller's modifier, insets it by 16dp, and lets
    // the Row below center itself within that area.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(
                all = 16.dp,
            ),
    ) {
        // Modifier order matters here: clip comes before background so the fill gets the 4dp
        // rounded corners, and clickable comes after them but before the inner padding, so the tap
        // target covers the whole 40dp-high pill, padding included. Width wraps the avatar plus
        // label, so the pill grows with the label text.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .height(
                    height = 40.dp,
                )
                .clip(
                    shape = RoundedCornerShape(
                        size = 4.dp,
                    ),
                )
                .background(
                    color = ComposeColors.currentColor(Token.Color.ButtonSurfacePrimary,
                    ),
                )
                .align(
                    alignment = Alignment.Center,
                )
                .clickable {
                    // Each tap sends one event; nothing here debounces repeated taps.
                    openContinueToPlay(
                        handler = handler,
                    )
                }
                .padding(
                    vertical = 8.dp,
                    horizontal = 16.dp,
                )
                .withTestTag(
                    tag = decryptString(""),
                ),
            horizontalArrangement = Arrangement.Start,
        ) {
            // When the flow holds null the url is null. If the image does not load, the error slot
            // draws a play icon in the avatar's place. Size 24dp, aspect ratio 1 and Crop keep the
            // avatar square at 24 by 24dp; the null description leaves it out of accessibility
            // output.
            AsyncImage(
                url = profile.value?.avatarUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(
                        size = 24.dp,
                    )
                    .align(
                        alignment = Alignment.CenterVertically,
                    )
                    .aspectRatio(
                        ratio = 1F,
                    )
                    .clip(
                        shape = RoundedCornerShape(
                            size = 4.dp,
                        ),
                    )
                    .withTestTag(
                        tag = decryptString(""),
                    ),
                error = {
                    HawkinsIconComponent(
                        modifier = Modifier
                            .align(
                                alignment = Alignment.Center,
                            ),
                        icon = HawkinsIcon.PlayIcon,
                        contentDescription = "",
                        color = Token.Color.ButtonIconForegroundPrimary,
                    )
                },
                contentScale = ContentScale.Crop,
            )
            // The 8dp horizontal padding separates the label from the avatar. The text is centered
            // and vertically aligned with the avatar inside the 40dp row.
            HawkinsText(
                text = stringResource(
                    id = R.string.g2g_discovery_confirm_profile_and_play,
                ),
                color = (Token.Color.ButtonForegroundPrimary
                ),
                modifier = Modifier
                    .padding(
                        horizontal = 8.dp,
                    )
                    .align(
                        alignment = Alignment.CenterVertically,
                    )
                    .withTestTag(
                        tag = decryptString(""),
                    ),
                typographyToken = TypographyToken.ButtonText,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * The cyan backdrop and the black background passed through the modifier show both the full padded
 * area and the pill drawn inside it.
 */
@Preview
@Composable
internal fun ConfirmAndPlayPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color.Cyan,
            ),
    ) {
        // A MutableStateFlow already holding a debug profile stands in for the live profile
        // source, and the fake handler lets the preview render without a fragment.
        ConfirmProfileAndPlay(
            flow = MutableStateFlow(
                value = UserProfileImpl(
                    DebugUserIdProvider.provideUserId(),
                ),
            ),
            handler = FakeDiscoveryMenuFragmentEventHandler,
            modifier = Modifier.background(
                color = Color.Black,
            ),
        )
    }
}
