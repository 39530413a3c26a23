/*
 * Draws a rounded profile card with an avatar, the profile name, the gamer handle, an animated
 * online-visibility line and a chevron that points the way the layout reads. ProfileCard builds
 * the outer row and fills its middle column by calling renderProfileName, renderFullHandle and
 * HandleOnlineVisibility in that order. Those composables read test tags from lateinit top-level
 * strings that initStrings sets. getMockUserProfile builds a sample profile from the other strings
 * that initStrings sets.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.component.icon.HawkinsIconComponent
import com.netflix.hawkins.consumer.component.icon.IconSize
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.imageloader.AsyncImage
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.common.compose.Ring
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields

/**
 * Runs initStrings when this file's top-level state is first initialized, so the lateinit tags
 * below are set before any composable reads them; reading one earlier would throw
 * UninitializedPropertyAccessException.
 */
internal val stringsInitialized = initStrings(false)

// region Strings

private lateinit var profileCardTag: String
/**
 * Every tag and mock field here is lateinit and gets a value only from initStrings.
 */
private lateinit var profileNameTag: String
private lateinit var onlineDotTag: String
private lateinit var playingDotTag: String
private lateinit var mockGuid: String
private lateinit var mockProfileName: String
private lateinit var mockFullHandle: String
private lateinit var mockAvatarUrl: String

/**
 * With force true, it first runs the non-forced pass and then assigns every field again, so each
 * field ends up with the second assignment.
 */
fun initStrings(force: Boolean) {
    if (force) initStrings(false) // Recursive call to double-init.

    profileCardTag = decodeString("")
    profileNameTag = decodeString("")
    onlineDotTag = decodeString("")
    playingDotTag = decodeString("")
    mockGuid = decodeString("")
    mockProfileName = decodeString("")
    mockFullHandle = decodeString("")
    mockAvatarUrl = decodeString("")
}

// endregion

const val TEST_TAG_MENU_2_SCREEN_PROFILE_CARD = ""

const val TEST_TAG_SOCIAL_MENU_SCREEN_PROFILE_NAME = ""

const val TEST_TAG_ONLY_YOU_INDICATOR = ""

const val TEST_TAG_ONLY_FRIENDS_INDICATOR = ""

/**
 * The whole card is one semantics node with a single description; the avatar and chevron pass null
 * descriptions so they add no separate spoken text.
 */
@Composable
fun ProfileCard(
    profile: UserProfile?,
    privacySettings: OnlineVisibilitySettingWrapper?,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current

    // A null profile or a null handle selects the name-only formatter. With a null profile the
    // name argument is null too. The handle formatter is used only when both are present. Because
    // remember has no keys, the string is built on the first composition and then reused.
    val contentDescription = remember {
        val fullHandle = profile?.fullHandle
        if (profile == null || fullHandle == null) {
            context.getString(R.string.accessibility_select_profile_formatter, profile?.profileName)
        } else {
            context.getString(R.string.accessibility_select_profile_with_handle_formatter, profile.profileName, fullHandle)
        }
    }

    // Modifier order matters: clip comes before background, so the gray fill takes the 8dp rounded
    // corners, and padding comes after background, so the 10dp inset sits inside the fill.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .withTestTag(profileCardTag)
            .background(ComposeColors.currentColor(Token.Color.GrayT10))
            .padding(10.dp)
            .semantics(mergeDescendants = false) { this.contentDescription = contentDescription }
    ) {
        // Read inside the row so the chevron further down can choose its icon by layout direction.
        val isRtlLayout = LocalLayoutDirection.current == LayoutDirection.Rtl
        // Fixed at 70dp square and center-cropped, so avatars of any shape fill the same rounded
        // slot; the empty placeholder leaves the slot blank while loading.
        AsyncImage(
            url = profile?.avatarUrl,
            contentDescription = null,
            modifier = Modifier
                .size(70.dp)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(4.dp))
                .align(Alignment.CenterVertically),
            placeholder = {},
            contentScale = ContentScale.Crop,
        )
        // weight(1f) gives the text column all width the avatar and chevron leave, which keeps the
        // chevron at the far edge; animateContentSize smooths the height change when the
        // visibility line appears or disappears.
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .weight(1f)
                .animateContentSize()
                .padding(horizontal = 14.dp)
        ) {
            renderProfileName(profile)
            renderFullHandle(profile)
            HandleOnlineVisibility(privacySettings)
        }
        // In RTL the row's start is on the right, so the left chevron points toward the trailing
        // edge, just as the right chevron does in LTR.
        HawkinsIconComponent(
            if (isRtlLayout) HawkinsIcon.ChevronLeftIcon else HawkinsIcon.ChevronRightIcon,
            contentDescription = null,
            size = IconSize.Small,
            color = Token.Color.SurfaceHighlight,
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.CenterVertically)
        )
    }
}

/**
 * Emits nothing when the profile or its name is null; long names shrink through fontAutoSize and
 * then ellipsize on one line.
 */
@Composable
private fun renderProfileName(profile: UserProfile?) {
    val profileName = profile?.profileName
    if (profileName != null) {
        Row {
            HawkinsText(
                text = profileName,
                modifier = Modifier.withTestTag(profileNameTag),
                color = Token.Color.Foreground,
                typographyToken = TypographyToken.SubtitleHeavy,
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                fontAutoSize = true,
                maxLines = 1,
            )
        }
    }
}

@Composable
private fun renderFullHandle(profile: UserProfile?) {
    val fullHandle = profile?.fullHandle
    // Skips the whole row, icon included, for a null, empty or whitespace-only handle.
    if (fullHandle.isNullOrBlank()) return
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        HawkinsIconComponent(
            icon = HawkinsIcon.GameControllerIcon,
            contentDescription = "",
            size = IconSize.Small,
            color = Token.Color.ForegroundSubtle,
            modifier = Modifier
        )
        Spacer(Modifier.width(4.dp))
        HawkinsText(
            text = fullHandle,
            color = Token.Color.ForegroundSubtle,
            typographyToken = TypographyToken.Legal,
            overflow = TextOverflow.Ellipsis,
            fontAutoSize = true,
            maxLines = 1,
        )
    }
}

/**
 * Visibility animates on nullness alone: any non-null wrapper scales in from 75% with a fade, and
 * null scales out the same way. A wrapper matching neither branch below animates in with empty
 * content.
 */
@Composable
private fun HandleOnlineVisibility(wrapper: OnlineVisibilitySettingWrapper?) = AnimatedVisibility(
    visible = wrapper != null,
    enter = scaleIn(initialScale = 0.75f) + fadeIn(),
    exit = scaleOut(targetScale = 0.75f) + fadeOut(),
) {
    // OnlyYouSetting is matched by equality, while OnlyFriendsSetting is matched by type because
    // it carries a gamePlaying value.
    if (wrapper == OnlineVisibilitySettingWrapper.OnlyYouSetting) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Box {
                Circle(
                    ComposeColors.currentColor(Token.Color.WhiteT30),
                    Modifier
                        .size(10.dp)
                        .align(Alignment.Center)
                        .withTestTag(onlineDotTag),
                )
                Ring(
                    ComposeColors.currentColor(Token.Color.BorderHighlightDim),
                    2.dp,
                    Modifier.size(10.dp),
                )
            }
            Spacer(Modifier.width(4.dp))
            HawkinsText(
                text = stringResource(R.string.social_profile_card_appearing_offline),
                color = Token.Color.ForegroundDim,
                typographyToken = TypographyToken.BodySmall,
                maxLines = 1,
            )
        }
    } else if (wrapper is OnlineVisibilitySettingWrapper.OnlyFriendsSetting) {
        // The Box's start padding reserves room for the dot and its gap, so the dot can be drawn
        // to the left of the text without overlapping it.
        val dotSize = 10.dp
        val bulletGap = 4.dp
        Box(
            modifier = Modifier.padding(start = dotSize + bulletGap)
        ) {
            // Filled in from the layout of the first text line
            var lineTop = 0f
            // Captured from the first text line in onTextLayout and used below to place the dot
            // beside that line.
            var lineBottom = 0f
            var lineStart = 0
            val dotWidth = with(LocalDensity.current) { dotSize.toPx() }
            // If a game title is present it goes into the playing-status format, otherwise the
            // plain playing string is shown; up to two lines are allowed.
            HawkinsText(
                text = wrapper.gamePlaying?.let { gamePlayingTitle ->
                    stringResource(R.string.social_profile_card_playing_status, gamePlayingTitle)
                } ?: stringResource(R.string.social_profile_card_playing),
                color = Token.Color.ForegroundSubtle,
                typographyToken = TypographyToken.BodySmall,
                maxLines = 2,
                onTextLayout = {
                    lineTop = it.getLineTop(0)
                    lineBottom = it.getLineBottom(0)
                    lineStart = it.getLineStart(0)
                },
            )
            val gapWidth = with(LocalDensity.current) { bulletGap.toPx() }
            // Moves the dot back across the reserved space. At density 2, a 10dp dot is 20px and
            // the 4dp gap is 8px, so with lineStart 0 the offset is -28px.
            val horizontalOffset = lineStart - dotWidth - gapWidth
            val dotColor = ComposeColors.currentColor(Token.Color.Green400)
            // Negated in RTL because the reserved padding sits on the right there, so the dot has
            // to move the other way.
            val finalXOffset = if (LocalLayoutDirection.current == LayoutDirection.Rtl)
                -horizontalOffset
            else {
                horizontalOffset
            }
            // Half the line height minus half the dot size, negated. A 40px line with a 20px dot
            // gives -(20 - 10) = -10px.
            val finalYOffset = -((lineBottom - lineTop) / 2 - dotWidth / 2)
            Circle(
                dotColor,
                Modifier
                    .size(dotSize)
                    .withTestTag(playingDotTag),
                finalXOffset,
                finalYOffset,
            )
        }
    }
}

/**
 * Builds a profile from the mock strings, leaving every other ProfileFields argument null; after
 * construction, apply assigns mockAvatarUrl to fullHandle.
 */
fun getMockUserProfile() = UserProfileImpl(
    ProfileFields(mockGuid, mockProfileName, mockFullHandle, null, null, null, null, null, null, null, null)
).apply {
    fullHandle = mockAvatarUrl
}
