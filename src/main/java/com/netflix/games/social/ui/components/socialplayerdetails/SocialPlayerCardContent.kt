/*
 * Composable pieces of a social player card: a background drawn from the player's avatar, the
 * name, the presence line, the block date and the same-account badge. renderCard clips its area to
 * rounded corners and runs PlayerDetailsLayout's content inside a BoxWithConstraints.
 * renderNarrowLayout and renderWideLayout stack the same pieces, centred in a column or placed
 * beside the avatar. Each piece reads only the SocialPlayer it is given and emits nothing when its
 * data is missing, so a layout shrinks when fields are absent.
 */
package com.netflix.games.social.ui.components.socialplayerdetails

import android.graphics.Bitmap
import android.icu.text.DateFormat
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.ui.models.AvailabilityStatus
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.hawkins.consumer.component.icon.HawkinsIconComponent
import com.netflix.hawkins.consumer.component.icon.IconSize
import com.netflix.hawkins.consumer.component.text.FormattedMarkdown
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.StringResourceText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.imageloader.loadImageProducer
import androidx.compose.runtime.produceState
import com.netflix.imageloader.LocalImageRepository
import com.netflix.mediaclient.service.user.LanguageSettings
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import java.util.Date
import java.util.Locale

/**
 * Fills the parent box through matchParentSize, so it must be called inside a Box whose size is
 * already set by the card's other content.
 */
@Composable
internal fun BoxScope.renderBackground(
    socialPlayer: SocialPlayer, modifier: Modifier = Modifier,
) {
    val avatarUrl = socialPlayer.avatarUrl
    // A missing LocalImageRepository throws IllegalArgumentException instead of rendering without
    // an image.
    val imageRepository =
        LocalImageRepository.current
            ?: throw IllegalArgumentException(
                "imageRepository is required if you're not using `ProvideLocalImageRepository`"
            )
    // Starts as null and restarts whenever avatarUrl or the repository changes; a failed load
    // gives a failure Result, which getOrNull turns into null, so the gray fallback stays in
    // place.
    val loadingState = produceState<Result<Bitmap>?>(null, avatarUrl, imageRepository) {
        loadImageProducer(avatarUrl, imageRepository)
    }
    // Keyed on avatarUrl, so a new URL resets this to null and the gray box shows until the new
    // bitmap is written here.
    val currentBitmap = remember(avatarUrl) { mutableStateOf<Bitmap?>(null) }
    loadingState.value?.getOrNull()?.let {
        // The effect is in composition only while a loaded bitmap exists, and it runs once per
        // avatarUrl; currentBitmap is filled only through the call below, never straight from
        // loadingState.
        LaunchedEffect(avatarUrl) {
            BitmapScaleCoroutine.scaleBitmap(
                it,
                currentBitmap
            )
        }
    }
    val b = currentBitmap.value
    // The avatar is drawn blurred by 80dp and darkened with a 40% black tint, so it only serves as
    // a backdrop.
    if (b != null) {
        Image(
            modifier = modifier.matchParentSize().blur(radius = 80.dp),
            bitmap = b.asImageBitmap(),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(
                color = Color.Black.copy(alpha = 0.4f),
                blendMode = BlendMode.Darken
            ),
        )
    } else {
        // Plain background while no avatar bitmap is available
        Box(
            modifier = modifier
                .matchParentSize()
                .background(ComposeColors.currentColor(Token.Color.GrayT40))
        )
    }
}


@Composable
internal fun renderDatestamp(socialPlayer: SocialPlayer, modifier: Modifier = Modifier) {
    // Uses the app's chosen locale when one is set, otherwise the device default.
    val locale = (LanguageSettings.getLocaleManager(LocalContext.current).getCurrentLocale()?.locale ?: Locale.getDefault()).let {
        // zh-SG dates are formatted with the generic Chinese locale
        if (it.language == "zh" && it.country == "SG") Locale.CHINESE else it
    }
    // SHORT style gives the locale's compact numeric date.
    val format = DateFormat.getDateInstance(DateFormat.SHORT, locale)
    // blockedTimestamp is read as epoch milliseconds through Date(long); a null timestamp or a
    // blank formatted result leaves blockingDate null and nothing is drawn.
    val blockingDate = remember(socialPlayer.blockedTimestamp) {
        socialPlayer.blockedTimestamp?.let { format.format(Date(it)) }
    }?.takeIf {
        it.isNotBlank()
    }
    blockingDate?.let {
        Row(modifier = modifier, horizontalArrangement = Arrangement.Start) {
            HawkinsIconComponent(
                icon = HawkinsIcon.CircleSlashIcon,
                color = Token.Color.ForegroundDim,
                size = IconSize.Small,
                contentDescription = null
            )
            // The formatted date is passed as the argument of the label string resource.
            HawkinsText(
                text = stringResource(R.string.social_player_card_block_at_label, it),
                modifier = Modifier.padding(horizontal = 6.dp).withTestTag("test_tag_social_player_card_evidence_blocked_datestamp"),
                typographyToken = TypographyToken.BodySmall,
                color = Token.Color.ForegroundSubtle,
                maxLines = 2
            )
        }
    }
}

@Composable
internal fun renderSameAccountBadge(socialPlayer: SocialPlayer, modifier: Modifier = Modifier) {
    // Emits nothing unless the player's evidences include SAME_ACCOUNT.
    if (socialPlayer.socialEvidences.contains(SocialEvidence.SAME_ACCOUNT)) {
        Row(modifier = modifier, horizontalArrangement = Arrangement.Start) {
            HawkinsIconComponent(
                icon = HawkinsIcon.UserFillIcon,
                color = Token.Color.ForegroundDim,
                size = IconSize.Small,
                contentDescription = null
            )
            // The resource text goes through FormattedMarkdown, so markdown in the translated
            // string is rendered, not shown literally.
            StringResourceText(
                string = FormattedMarkdown(stringResource(R.string.social_player_card_same_account_evidence)),
                modifier = Modifier.padding(horizontal = 6.dp),
                typography = TypographyToken.BodySmall,
                color = Token.Color.ForegroundSubtle,
                maxLines = 2
            )
        }
    }
}


@Composable
internal fun renderCard(
    socialPlayer: SocialPlayer,
    modifier: Modifier = Modifier
) {
    // Clipping to 8dp corners here also clips the blurred background drawn by renderBackground.
    BoxWithConstraints(
        modifier.clip(RoundedCornerShape(8.dp))
    ) {
        // content() runs with the PlayerDetailsLayout built for this player as its receiver,
        // inside the constraint scope of BoxWithConstraints.
        with(PlayerDetailsLayout(socialPlayer)) { content() }
    }
}

@Composable
internal fun renderNarrowLayout(socialPlayer: SocialPlayer, modifier: Modifier = Modifier) {
    // Everything is centred horizontally; name and presence text also get TextAlign.Center, so
    // lines that wrap stay centred.
    Column(
        modifier = modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .withTestTag("test_tag_social_player_card_narrow"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PlayerAvatars.PlayerDetails(socialPlayer, modifier = Modifier.padding(4.dp), displayStyle = AvatarSize.Big)
        renderName(socialPlayer, modifier = Modifier.padding(vertical = 2.dp), textAlign = TextAlign.Center)
        renderPresenceTitle(
            socialPlayer,
            modifier = Modifier.padding(top = 4.dp),
            textAlign = TextAlign.Center
        )
        renderDatestamp(
            socialPlayer,
            modifier = Modifier.padding(top = 2.dp)
        )
        renderSameAccountBadge(
            socialPlayer,
            modifier = Modifier.padding(top = 4.dp)
        )
        // Adds fixed space below the last visible item, whichever items were left out.
        Spacer(modifier = Modifier.size(10.dp))
    }
}

@Composable
internal fun renderWideLayout(socialPlayer: SocialPlayer, modifier: Modifier = Modifier) {
    // IntrinsicSize.Max makes the row as tall as its tallest child, which lets the text column's
    // fillMaxHeight match the avatar's height instead of growing without bound.
    Row(
        modifier = modifier.height(IntrinsicSize.Max).padding(6.dp)
            .withTestTag("test_tag_social_player_card_wide"),
        horizontalArrangement = Arrangement.Start
    ) {
        PlayerAvatars.PlayerDetails(socialPlayer, modifier = Modifier.padding(2.dp), displayStyle = AvatarSize.Big)
        // Order matters: the column first fills the row's height, and wrapContentHeight then
        // centres the text block vertically against the avatar.
        Column(
            modifier = Modifier
                .padding(vertical = 6.dp)
                .fillMaxHeight()
                .padding(start = 4.dp, end = 14.dp)
                .wrapContentHeight(Alignment.CenterVertically),
        ) {
            renderName(socialPlayer)
            renderPresenceTitle(socialPlayer, modifier = Modifier.padding(top = 4.dp))
            renderDatestamp(socialPlayer, modifier = Modifier.padding(top = 2.dp))
            renderSameAccountBadge(socialPlayer, modifier = Modifier.padding(top = 2.dp))
        }
    }
}

@Composable
internal fun renderName(
    socialPlayer: SocialPlayer,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start
) {
    // A null handle removes the name row entirely; a present handle is cut to one line.
    socialPlayer.handle?.let {
        HawkinsText(
            text = it,
            modifier = modifier.withTestTag("test_tag_social_player_card_name"),
            typographyToken = TypographyToken.TitleHeavy,
            textAlign = textAlign,
            maxLines = 1
        )
    }
}

@Composable
internal fun renderPresenceTitle(
    socialPlayer: SocialPlayer,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start
) = with(socialPlayer) {
    // Shows the game title only when the player is Available and the connection is CONNECTED; a
    // null or blank presenceAppTitle also shows nothing.
    if (status == AvailabilityStatus.Available && socialRelationship == ConnectionState.CONNECTED) {
        presenceAppTitle?.takeIf { it.isNotBlank() }?.let {
            // clip comes before background so the tinted pill gets rounded corners, and the
            // padding after them puts space between the pill edge and the text.
            StringResourceText(
                string = FormattedMarkdown(stringResource(R.string.social_player_card_title_presence_game_evidence, it)),
                modifier = modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(ComposeColors.currentColor(Token.Color.BlackT30))
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                typography = TypographyToken.BodySmall,
                align = textAlign,
                maxLines = 1
            )
        }
    }
}
