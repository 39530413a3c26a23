/*
 * Renders a landscape game billboard: background art on the right, shaded toward its left and
 * bottom edges, and a left-hand column with a poster, title, subtitle, rating and advisory, then
 * action buttons, a synopsis and modes. GameMotionBillboardLandscape gets all text, image URLs and
 * click handlers from its caller, and its only state is a remembered rating icon. A preview
 * function calls it with fixed values. A ConstraintLayout with three references places a top-right
 * icon button, the background image and the content column, and a negative zIndex keeps the image
 * behind the other two.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import com.netflix.mediaclient.ui.gdp.decodeString

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.netflix.hawkins.consumer.component.button.ButtonVariant
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.imageloader.AsyncImage
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider

/**
 * Computed once when the file loads and read only by the preview function below, since these
 * values are private to this file.
 */
private val previewSubtitle = decodeString("")
private val previewSynopsisHeading = decodeString("")
private val previewSecondMode = decodeString("")
private val previewAdvisoryText = decodeString("")
private val previewFirstMode = decodeString("")
private val previewRating = decodeString("")
private val previewTitle = decodeString("")
private val previewSynopsisLabel = decodeString("")

/**
 * Wraps the billboard in a full-size cyan column with black behind the billboard itself. It passes
 * empty image URLs, no-op handlers, a two-entry modes list and a ContentAdvisory built on the ACB
 * board with a null and two zero values, so the layout shows without real data.
 */
@Composable
fun GameMotionBillboardLanscapePreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Cyan),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        GameMotionBillboardLandscape(
            backgroundImageUrl = "",
            posterUrl = "",
            titleText = previewTitle,
            subtitle = previewSubtitle,
            rating = previewRating,
            isPlayable = true,
            advisory = com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory(
                "",
                "",
                "",
                "",
                emptyList(),
                "",
                com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard.ACB,
                "",
                "",
                "",
                "",
                "",
                null,
                0f,
                0f,
                "",
                "",
            ),
            advisoryText = previewAdvisoryText,
            onPlayClick = {},
            onInfoClick = {},
            onTertiaryClick = {},
            synopsisHeading = previewSynopsisHeading,
            synopsisLabel = previewSynopsisLabel,
            modes = listOf(previewFirstMode, previewSecondMode),
            modifier = Modifier.background(Color.Black),
        )
    }
}

/**
 * The nullable subtitle, rating, advisoryText and modes each stand for a part that may be absent.
 * onPlayClick drives the top-right icon button, onInfoClick becomes the onPlay of CallToActions,
 * and onTertiaryClick becomes its onShare.
 */
@Composable
fun GameMotionBillboardLandscape(
    backgroundImageUrl: String,
    posterUrl: String,
    titleText: String,
    subtitle: String?,
    rating: String?,
    isPlayable: Boolean,
    advisory: ContentAdvisory,
    advisoryText: String?,
    onPlayClick: () -> Unit,
    onInfoClick: () -> Unit,
    onTertiaryClick: () -> Unit,
    synopsisHeading: String,
    synopsisLabel: String,
    modes: List<String>?,
    modifier: Modifier = Modifier
) {
    // The width follows the caller's modifier. Every child is linked to the parent's top, so the
    // children overlap and do not stack, and the layout's height wraps the tallest of them.
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        val (layout1, layout2, layout3) = createRefs()

        // An icon-only Secondary button, since label is null, placed 16dp in from the top and end
        // edges. It keeps the default zIndex, so it draws above the background image.
        HawkinsButton(
            type = ButtonVariant.Secondary,
            onClick = onPlayClick,
            icon = HawkinsIcon.XIcon,
            label = null,
            modifier = Modifier.constrainAs(layout1) {
                top.linkTo(parent.top, margin = 16.dp)
                end.linkTo(parent.end, margin = 16.dp)
            }
        )

        // Covers 60% of the width from the end edge. Crop fills its bounds without letterboxing,
        // and the null content description leaves it out of accessibility.
        AsyncImage(
            url = backgroundImageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .constrainAs(layout2) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .zIndex(-1f)
                .drawWithCache {
                    // Darkens the left and bottom edges of the background art
                    val shadowColor = Color(0xC8000000)
                    // Alpha 0xC8 is 200 of 255, so the shadow starts as black at about 78%
                    // opacity.
                    val gradient1Colors = listOf(shadowColor, Color.Transparent)
                    // On an image 600px wide, the shadow fades from x=0 to clear at x=300. Past
                    // endX the default clamp repeats the transparent end, so the right half is
                    // left as it is.
                    val hGradient0 = Brush.horizontalGradient(
                        colors = gradient1Colors,
                        startX = 0f,
                        endX = size.width / 2
                    )

                    // This runs bottom to middle: on an image 400px tall, the shadow is strongest
                    // at y=400 and clear at y=200.
                    val vGradient0 = Brush.verticalGradient(
                        colors = listOf(shadowColor, Color.Transparent),
                        startY = size.height,
                        endY = size.height / 2
                    )

                    // The brushes are built once in the cache block and reused until the size
                    // changes. drawContent comes first so that both rects lie over the image.
                    // Multiply darkens where the colour is black and leaves transparent areas
                    // unchanged, and in the bottom-left corner the two passes stack.
                    onDrawWithContent {
                        drawContent()
                        drawRect(
                            brush = hGradient0,
                            blendMode = BlendMode.Multiply
                        )
                        drawRect(
                            brush = vGradient0,
                            blendMode = BlendMode.Multiply
                        )
                    }
                },
            placeholder = {},
            contentScale = ContentScale.Crop
        )

        // Covers 70% of the width from the start edge, while the image spans 40% to 100%. For a
        // parent width W, the text overlaps the image between 0.4W and 0.7W, where the horizontal
        // gradient is darkest.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .padding(horizontal = 0.dp, vertical = 12.dp)
                .constrainAs(layout3) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Holds the poster and its text block side by side, inset 12dp on both sides.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
            ) {
                // A 96dp square poster with corners rounded at 16dp, cropped to fill the square.
                AsyncImage(
                    url = posterUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(96.dp)
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(16.dp)),
                    placeholder = {},
                    contentScale = ContentScale.Crop
                )

                // The fixed 96dp height matches the poster, and Center arrangement centres the
                // title, subtitle and rating rows against it vertically.
                Column(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .height(96.dp),
                    verticalArrangement = Arrangement.Center,
                ) {
                    HawkinsText(
                        text = titleText,
                        color = Token.Color.Foreground,
                        typographyToken = TypographyToken.BodyStandardHeavy,
                    )

                    // A blank subtitle, whether empty or only whitespace, is dropped just as null
                    // is.
                    subtitle?.takeIf { it.isNotBlank() }?.let {
                        HawkinsText(
                            text = it,
                            color = Token.Color.Foreground,
                            typographyToken = TypographyToken.BodyStandard,
                            textAlign = TextAlign.Center,
                        )
                    }

                    Row(
                        modifier = Modifier
                            .padding(top = 8.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A null rating leaves out the text and its spacer.
                        rating?.let {
                            HawkinsText(
                                text = it,
                                color = Token.Color.ForegroundSubtle,
                                typographyToken = TypographyToken.LegalHeavy,
                            )
                            Spacer(modifier = Modifier.height(12.dp))
                        }

                        val context = LocalContext.current
                        // Keyed on advisory, so the lookup runs again only when a non-equal
                        // advisory is passed. The board picks the provider, which returns the
                        // small icon's resource id, and a null result means no icon is drawn.
                        val maturityRatingIcon = remember(advisory) {
                            ContentAdvisoryProvider
                                .getProvider(advisory.advisoryBoard)
                                .getRatingIconResource(context, advisory, small = true)
                        }

                        Row(
                            modifier = Modifier,
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // The icon depends on advisoryText as well: with null text, neither
                            // the icon nor the text appears, even if an icon resource exists.
                            advisoryText?.let {
                                maturityRatingIcon?.let { iconResId ->
                                    Image(
                                        painter = painterResource(id = iconResId),
                                        contentDescription = "",
                                        modifier = Modifier.padding(end = 4.dp)
                                    )
                                }

                                // With softWrap off and Visible overflow, the advisory stays on
                                // one line and may draw past the row's bounds.
                                HawkinsText(
                                    text = it,
                                    color = Token.Color.Foreground,
                                    typographyToken = TypographyToken.BodyStandard,
                                    overflow = TextOverflow.Visible,
                                    softWrap = false
                                )
                                Spacer(modifier = Modifier.height(16.dp))
                            }
                        }
                    }
                }
            }

            // This takes 70% of a column that is itself 70% of the billboard, so on a 1000px
            // billboard the buttons get about 490px.
            CallToActions(
                isPlayable = isPlayable,
                onPlay = onInfoClick,
                onShare = onTertiaryClick,
                modifier = Modifier.fillMaxWidth(0.7f),
            )

            // The heading and label become the synopsis title and body, shown under the action
            // buttons.
            Synopsis(
                title = synopsisHeading,
                body = synopsisLabel,
            )

            // The nullable modes list is passed to Modes as received, so this call handles the
            // null case.
            Modes(modes)

        }
    }
}
