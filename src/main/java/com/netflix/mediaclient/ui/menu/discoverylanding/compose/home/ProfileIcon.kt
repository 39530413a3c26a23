/*
 * Draws a clickable profile header: a square avatar with an optional status dot in its corner,
 * then a column with the profile name and a chevron over the user's full handle. The user profile
 * and the online-visibility setting come in as StateFlows and are collected with lifecycle
 * awareness, so each new value recomposes the header. A single content description on the outer
 * box speaks for the whole header, while the image and icon inside carry none. The preview feeds
 * the composable fixed flows on a cyan background.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.component.icon.HawkinsIconComponent
import com.netflix.hawkins.consumer.component.icon.IconSize
import com.netflix.hawkins.consumer.component.text.StringTextWithTokens
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.currentColor
import com.netflix.imageloader.AsyncImage
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.TestTags
import com.netflix.nfgsdk.R
import com.netflix.tools.DebugUserIdProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Test-tag names for the row, avatar, name text, chevron and handle text, passed to
 * TestTags.withTestTag so UI tests can find each node.
 */
private val rowModifierName = decodeString("")
private val avatarModifierName = decodeString("")
private val profileNameModifierName = decodeString("")
private val iconModifierName = decodeString("")
private val fullHandleModifierName = decodeString("")

@Composable
@Preview
fun ProfileIconPreview() {
    // The profile is built from the debug user id, and the OnlyYouSetting value is non-null, so
    // the preview also draws the status dot.
    val profileFlow = MutableStateFlow<UserProfile?>(
        UserProfileImpl(DebugUserIdProvider.provideUserId())
    )
    val onlineVisibilitySetting = MutableStateFlow(OnlineVisibilitySettingWrapper.OnlyYouSetting)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Cyan)
    ) {
        ProfileIcon(
            userProfileFlow = profileFlow,
            onlineVisibilitySettingFlow = onlineVisibilitySetting,
            onClick = {},
            modifier = Modifier.background(Color.Black),
        )
    }
}

@Composable
fun ProfileIcon(
    userProfileFlow: StateFlow<UserProfile?>,
    onlineVisibilitySettingFlow: StateFlow<OnlineVisibilitySettingWrapper?>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // StateFlow always has a current value, so these reads never wait; collection pauses while the
    // lifecycle is below STARTED.
    val userProfile by userProfileFlow.collectAsStateWithLifecycle()
    val onlineVisibilitySetting by onlineVisibilitySettingFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // If fullHandle is non-null, the handle formatter gets both name and handle; otherwise the
    // name-only formatter is used, with profileName passed even when null. Because remember has no
    // keys, the string is built on first composition and reused on later recompositions.
    val description = remember {
        userProfile?.fullHandle?.let { fullHandle ->
            context.getString(
                R.string.accessibility_select_profile_with_handle_formatter,
                userProfile?.profileName,
                fullHandle
            )
        } ?: context.getString(R.string.accessibility_select_profile_formatter, userProfile?.profileName)
    }
    // Modifiers apply outside in: semantics covers the whole box, and because padding comes before
    // clickable, the 16dp margin lies outside the clickable area.
    Box(
        modifier = modifier
            .wrapContentWidth()
            .semantics { contentDescription = description }
            .padding(16.dp)
            .clickable { onClick() },
    ) {
        Row(
            modifier = TestTags.withTestTag(Modifier, rowModifierName)
        ) {
            // The 40dp box holds a 36dp avatar at BottomStart, leaving a 4dp strip at the top and
            // end; the 12dp dot at TopEnd sits over the avatar's corner.
            Box(Modifier.size(40.dp)) {
                // The contentDescription is null because the outer box's semantics already
                // describe the header, and the empty error slot draws nothing if the image fails
                // to load.
                AsyncImage(
                    url = userProfile?.avatarUrl,
                    contentDescription = null,
                    modifier = TestTags.withTestTag(
                        Modifier
                            .size(36.dp)
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(6.dp))
                            .align(Alignment.BottomStart),
                        avatarModifierName
                    ),
                    contentScale = ContentScale.Crop,
                    error = {}
                )

                // The dot is drawn only when a setting is present; RoundedCornerShape(50) means 50
                // percent corners, so the 12dp square becomes a circle with a 2dp black ring.
                onlineVisibilitySetting?.let { onlineVisibilitySetting ->
                    Box(
                        Modifier
                            .size(12.dp)
                            .background(
                                onlineVisibilitySetting.color.currentColor(),
                                RoundedCornerShape(50)
                            )
                            .border(2.dp, Color.Black, RoundedCornerShape(50))
                            .align(Alignment.TopEnd)
                    )
                }
            }

            // The name and handle column takes at most half of the available width
            BoxWithConstraints {
                // The cap uses the incoming constraint: with 300dp available the column is at most
                // 150dp wide, and the 8dp start padding falls inside that cap.
                val maxWidth = maxWidth
                Column(
                    modifier = Modifier
                        .widthIn(max = maxWidth * 0.5f)
                        .padding(start = 8.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The name, and with it the chevron, is shown only when profileName is
                    // non-null; long names wrap to two lines and then end in an ellipsis.
                    val profileName = userProfile?.profileName
                    if (profileName != null) {
                        Row(horizontalArrangement = Arrangement.Start) {
                            StringTextWithTokens(
                                text = profileName,
                                color = Token.Color.Foreground,
                                typographyToken = TypographyToken.SubtitleHeavy,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = true,
                                modifier = TestTags.withTestTag(Modifier, profileNameModifierName),
                                fontSize = 15.sp,
                            )
                            // The chevron is centred vertically against the name text, so it stays
                            // level with it when the name wraps to two lines.
                            HawkinsIconComponent(
                                icon = HawkinsIcon.ChevronDownIcon,
                                contentDescription = null,
                                color = Token.Color.SurfaceHighlight,
                                size = IconSize.Small,
                                modifier = TestTags.withTestTag(
                                    Modifier
                                        .padding(start = 8.dp)
                                        .align(alignment = Alignment.CenterVertically),
                                    iconModifierName
                                )
                            )
                        }
                    }

                    // The handle line appears only when fullHandle is non-null and not blank, and
                    // it is cut to one ellipsized line in the subtle colour.
                    userProfile?.fullHandle?.let { fullHandle ->
                        if (fullHandle.isNotBlank()) {
                            StringTextWithTokens(
                                text = fullHandle,
                                color = Token.Color.ForegroundSubtle,
                                typographyToken = TypographyToken.Legal,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = true,
                                modifier = TestTags.withTestTag(Modifier, fullHandleModifierName),
                            )
                        }
                    }
                }
            }
        }
    }
}
