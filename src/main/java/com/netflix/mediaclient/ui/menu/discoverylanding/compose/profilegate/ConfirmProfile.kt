/*
 * Renders a tappable white card with the current profile's avatar, name and, when present, gaming
 * handle, all read from a StateFlow of a nullable profile. Every visible field is read from the
 * collected state, so a new emission recomposes the card, while the screen-reader text is fixed
 * when the card first composes. Tapping the card sends OpenContinueToPlay(true) through the given
 * handler, and the card content sends OpenContinueToPlayImpression once when it enters
 * composition. A preview composable shows the card with a debug profile and a fake handler.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.hawkins.consumer.component.icon.HawkinsIconComponent
import com.netflix.hawkins.consumer.component.icon.IconSize
import com.netflix.hawkins.consumer.component.text.TextWithColor
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors.currentColor
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors.toComposeColor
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

// Test tags for the parts of the profile card.
private val profileNameTestTag: String = decryptString("")
/**
 * These tags let UI tests find the row, avatar, name and handle nodes; each is attached with
 * withTestTag further down.
 */
private val rowTestTag: String = decryptString("")
private val avatarTestTag: String = decryptString("")
private val handleTestTag: String = decryptString("")

@Composable
fun ConfirmProfile(
    flow: StateFlow<UserProfile?>,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    // The state starts from the flow's current value, which may be null, and only follows new
    // emissions while the lifecycle owner is at least started.
    val userProfileState = flow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // remember has no keys, so this text is built once from the profile present at first
    // composition and is not rebuilt when the flow later emits a different profile.
    val accessibilityText: String = remember {
        val userProfile = userProfileState.value
        val fullHandle = userProfile?.fullHandle
        // The handle formatter is chosen only when both the profile and its fullHandle are
        // non-null; a profile without a handle takes the shorter name-only formatter.
        if (userProfile != null && fullHandle != null) {
            context.getString(
                R.string.accessibility_select_profile_with_handle_formatter,
                userProfileState.value?.profileName,
                fullHandle,
            )
        } else {
            // This branch also covers a null profile, in which case a null name is passed to the
            // formatter.
            context.getString(
                R.string.accessibility_select_profile_formatter,
                userProfileState.value?.profileName,
            )
        }
    }

    // The card corner radius is 8dp, while the avatar inside uses a smaller 4dp clip.
    val cardShape = RoundedCornerShape(8.dp)
    Card(
        colors = CardDefaults.cardColors(containerColor = Color.White),
        modifier = modifier
            .semantics {
                // The description is set on the whole card, so assistive technology announces the
                // card as one selectable item rather than reading its parts.
                contentDescription = accessibilityText
            }
            .clickable {
                // Each tap sends a new OpenContinueToPlay event with true; nothing here guards
                // against repeated taps.
                handler.handleEvent(
                    DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(
                        true
                    )
                )
            },
        shape = cardShape,
    ) {
        // Keyed on Unit, the impression event fires once when the card content enters composition
        // and is not resent on recomposition, only if the content leaves and comes back.
        LaunchedEffect(Unit) {
            handler.handleEvent(
                DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(8.dp).withTestTag(rowTestTag),
        ) {
            // A null avatarUrl is passed straight through, and the empty placeholder shows nothing
            // while the image loads; the image is cropped into a 100dp square.
            AsyncImage(
                url = userProfileState.value?.avatarUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(100.dp)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(4.dp))
                    .withTestTag(avatarTestTag),
                placeholder = {},
                contentScale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.size(8.dp))
            // The text column is centred vertically against the avatar, overriding the row's Top
            // alignment for this child only.
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 8.dp),
            ) {
                // When the name is null the title is skipped entirely but the 2dp spacer below
                // still takes its place.
                val profileName = userProfileState.value?.profileName
                if (profileName != null) {
                    // With softWrap off, text is not broken at word boundaries, so a long name is
                    // cut with an ellipsis instead of flowing onto a second line.
                    TextWithColor(
                        color = currentColor(
                            token = Token.Color.ForegroundHighlight
                        ),
                        string = profileName,
                        typography = TypographyToken.TitleHeavy,
                        modifier = Modifier.withTestTag(profileNameTestTag),
                        fontSize = 30.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        softWrap = false,
                    )
                }
                Spacer(modifier = Modifier.size(2.dp))
                val fullHandle = userProfileState.value?.fullHandle
                // The handle row, icon included, appears only when fullHandle is non-null.
                if (fullHandle != null) {
                    Row(
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The icon takes the colour token directly, whereas the handle text
                        // converts the same BlackT50 token using the current theme.
                        HawkinsIconComponent(
                            HawkinsIcon.GameControllerIcon,
                            "",
                            size = IconSize.Small,
                            color = (
                                Token.Color.BlackT50
                            ),
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // The handle is limited to one line and ends with an ellipsis if it is too
                        // wide.
                        TextWithColor(
                            color = toComposeColor(
                                token = Token.Color.BlackT50,
                                theme = LocalTheme.current,
                            ),
                            string = fullHandle,
                            typography = TypographyToken.LegalHeavy,
                            modifier = Modifier.withTestTag(handleTestTag),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            softWrap = false,
                        )
                    }
                }
            }
        }
    }
}

@Composable
@Preview
fun ConfirmProfilePreview() {
    // The cyan full-size background makes the white card's bounds visible in the preview.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Cyan),
    ) {
        // The preview wraps a debug profile in a MutableStateFlow and uses the fake handler, so
        // taps and impressions go nowhere real.
        ConfirmProfile(
            MutableStateFlow(
                UserProfileImpl(
                    DebugUserIdProvider.userId()
                )
            ),
            FakeDiscoveryMenuFragmentEventHandler
        )
    }
}
