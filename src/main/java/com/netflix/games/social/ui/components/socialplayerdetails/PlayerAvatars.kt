/*
 * Draws a player's avatar in Big or Mini size. PlayerDetails decides whether to show a status dot,
 * picks a clip for the image, and hands off to AvatarImage. AvatarImage loads the avatar from its
 * URL and falls back to InitialLetter when loading fails. The Dp values on the object are shared
 * sizing constants used by PlayerDetails.
 */
package com.netflix.games.social.ui.components.socialplayerdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.netflix.games.social.db.ConnectionState
import com.netflix.games.social.ui.components.common.friendStatusDot
import com.netflix.games.social.ui.models.AvailabilityStatus
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.hawkins.consumer.component.text.StringTextWithTokens
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.imageloader.AsyncImage

object PlayerAvatars {
    /**
     * ringWidth pads the image in every style except Big, and innerPadding pads it in Big.
     * largeInset and smallInset are the status dot's size for Big and for every other style.
     */
    val ringWidth = 3.dp
    val innerPadding = 4.dp
    val largeInset = 17.dp
    val smallInset = 11.dp


    /**
     * The same check, connected and Available, decides two things: whether the dot is drawn and
     * whether the extra cutout clip is applied. Keep the two checks in step if either one changes.
     */
    @Composable
    fun PlayerDetails(
        socialPlayer: SocialPlayer,
        modifier: Modifier = Modifier,
        displayStyle: AvatarSize = AvatarSize.Mini
    ) {
        run {
            // Box children default to top-start alignment. Forcing Ltr keeps the dot at the
            // top-left corner even in right-to-left locales.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Box(modifier = modifier) {
                    // Show a status circle, but only if they are connected AND available
                    if (socialPlayer.socialRelationship == ConnectionState.CONNECTED && socialPlayer.status == AvailabilityStatus.Available) {
                        // The dot is the Box's first child. Later children are drawn above earlier
                        // ones, so the avatar image is drawn over the dot.
                        friendStatusDot(
                            modifier = Modifier
                                .size(
                                    if (displayStyle == AvatarSize.Big)
                                        largeInset
                                    else
                                        smallInset
                                ),
                            friendStatus = socialPlayer.status
                        )
                    }

                    // Four cases are possible. A Big avatar is 100dp with 8dp rounded corners, and
                    // every other style is 48dp with 4dp corners. When the player is connected and
                    // Available, a second clip with the size's cutout shape is added. For example,
                    // a Big player who is connected but not Available gets only the plain rounded
                    // 100dp clip. The nested then calls only chain modifiers, so the order stays
                    // size, rounded clip, cutout clip.
                    val shapeModifier = if (displayStyle == AvatarSize.Big)
                        if (socialPlayer.socialRelationship == ConnectionState.CONNECTED && socialPlayer.status == AvailabilityStatus.Available) {
                            Modifier.then(
                                other = Modifier
                                    .then(
                                        other = Modifier
                                            .size(100.dp)
                                            .clip(RoundedCornerShape(8.dp))
                                    )
                                    .clip(shape = BigAvatarCutoutShape)
                            )
                        } else Modifier.then(
                            other = Modifier
                                .size(100.dp)
                                .clip(RoundedCornerShape(8.dp))
                        )
                    else if (socialPlayer.socialRelationship == ConnectionState.CONNECTED && socialPlayer.status == AvailabilityStatus.Available) {
                        Modifier.then(
                            other = Modifier
                                .then(
                                    other = Modifier
                                        .size(48.dp)
                                        .clip(RoundedCornerShape(4.dp))
                                )
                                .clip(shape = MiniAvatarCutoutShape)
                        )
                    } else Modifier.then(
                        other = Modifier
                            .size(48.dp)
                            .clip(RoundedCornerShape(4.dp))
                    )
                    // Padding comes before the size, so it sits outside the clipped image. A Big
                    // avatar therefore takes up 100 + 2×4 = 108dp, and other styles take 48 + 2×3
                    // = 54dp.
                    AvatarImage(
                        socialPlayer = socialPlayer,
                        modifier = Modifier
                            .padding(if (displayStyle == AvatarSize.Big) innerPadding else ringWidth)
                            .then(other = shapeModifier),
                        displayStyle = displayStyle
                    )
                }
            }
        }
    }


    /**
     * The image is cropped to fill the clipped area, and the handle serves as its content
     * description. On error the fallback fills the parent Box. It uses the handle's first
     * character, or '-' when the handle is null or empty.
     */
    @Composable
    fun AvatarImage(
        socialPlayer: SocialPlayer,
        modifier: Modifier = Modifier,
        displayStyle: AvatarSize = AvatarSize.Mini
    ) {
        AsyncImage(
            url = socialPlayer.avatarUrl,
            contentDescription = socialPlayer.handle,
            modifier = modifier,
            error = {
                var firstLetter = socialPlayer.handle?.firstOrNull() ?: '-'
                InitialLetter(
                    letter = firstLetter,
                    modifier = Modifier.matchParentSize(),
                    displayStyle = displayStyle
                )
            }, contentScale = ContentScale.Crop
        )
    }

    /**
     * The uppercase call works on a String, so a few characters can turn into more than one
     * letter, such as 'ß' becoming "SS". Big uses a custom heading token built here, and every
     * other style uses TitleHeavy.
     */
    @Composable
    fun InitialLetter(
        letter: Char,
        modifier: Modifier = Modifier,
        displayStyle: AvatarSize = AvatarSize.Mini
    ) {

        Box(
            modifier = modifier.background(
                ComposeColors.currentColor(
                    Token.Color.BlackT40
                )
            )
        ) {

            StringTextWithTokens(
                text = letter.toString().uppercase(),
                modifier = Modifier.align(Alignment.Center),
                color = Token.Color.ForegroundDim,
                typographyToken = if (displayStyle == AvatarSize.Big)
                    TypographyToken(
                        "custom-display-large",
                        TypographyToken.TypographyGroup.HEADING,
                        TypographyToken.FontFamily.NETFLIX_SANS,
                        500,
                        44,
                        55
                    )
                else
                    TypographyToken.TitleHeavy
            )
        }
    }
}
