/*
 * Draws a portrait billboard for a game as a Compose ConstraintLayout. A square background image
 * is darkened toward the bottom by a gradient, and an icon button is pinned to its top-right
 * corner. A centered column sits on the image's lower edge and holds square box art, the title, an
 * optional subtitle, and a row with metadata and a maturity rating. The rating icon resource comes
 * from the provider for the content advisory's board and is cached per advisory with remember. A
 * preview composable at the end passes the billboard sample texts and an ACB advisory on a cyan
 * backdrop.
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
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.tooling.preview.Preview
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
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider

/**
 * Renders portrait game motion gdpBillboard
 * @param backgroundImageUrl Background image URL
 * @param boxArtUrl Image URL for the box art (square)
 * @param title Game title
 * @param subtitle Optional subtitle, shown when not blank
 * @param metadata Optional metadata text shown in the metadata row
 * @param isPreview Preview mode
 * @param contentAdvisory Content advisory used for the maturity rating icon
 * @param ratingLabel Optional maturity rating text
 * @param onPlayClick Invoked when the icon button is clicked
 */
@Composable
fun GameMotionBillboardPortrait(
    backgroundImageUrl: String,
    boxArtUrl: String,
    title: String,
    subtitle: String?,
    metadata: String?,
    isPreview: Boolean,
    contentAdvisory: ContentAdvisory,
    ratingLabel: String?,
    onPlayClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ConstraintLayout(modifier) {
        // createRefs yields three references, and each composable below binds one with
        // constrainAs. The column's constraints refer to boxArt, which is bound to the background
        // image below, not to the box art inside the column.
        val (playBtn, boxArt, bottomRow) = createRefs()
        // A plain Int that is converted with .dp only where it is used, as the gap after the
        // metadata text, so 12 becomes 12.dp.
        val padding = 12

        // CTAs
        HawkinsButton(
            type = ButtonVariant.Secondary,
            onClick = onPlayClick,
            icon = HawkinsIcon.XIcon,
            label = null,
            modifier = Modifier.constrainAs(playBtn) {
                // The 16.dp offsets from top and end keep the button inside the image's top-right
                // corner. The button is declared before the image but still draws above it,
                // because the image sets zIndex -1f.
                top.linkTo(parent.top, 16.dp)
                end.linkTo(parent.end, 16.dp)
            }
        )
        // Background image
        AsyncImage(
            url = backgroundImageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f) // 1:1
                .clip(RoundedCornerShape(6.dp))
                .constrainAs(boxArt) {
                    // Linking both start and end to the parent centers the image horizontally.
                    // fillMaxWidth with aspectRatio(1f) makes its height equal its width, so a
                    // 360.dp wide layout gives a 360.dp tall image.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }.zIndex(-1f)
                .drawWithCache {
                    // create linear vertical gradient
                    val gradient = Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color.Black
                        ),
                        startY = size.height / 2,
                        endY = size.height
                    )

                    // drawWithCache builds the gradient brush only when the size changes, while
                    // this block runs on every draw and reuses that brush.
                    onDrawWithContent {
                        drawContent()

                        // Drawing after drawContent puts the rectangle over the image. The
                        // gradient runs from transparent at half height to black at the bottom
                        // edge, so Multiply leaves the upper half as it is and darkens the lower
                        // half more and more toward the bottom, behind the text column.
                        drawRect(
                            gradient,
                            blendMode = BlendMode.Multiply
                        )
                    }
                },
            placeholder = {},
            contentScale = ContentScale.Crop,
        )

        // box art, title and metadata container
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 12.dp)
                .constrainAs(bottomRow) {
                // Pinning the column's bottom to the image's bottom lays the text over the
                // darkened lower half, and the column grows upward when the subtitle or metadata
                // adds lines.
                bottom.linkTo(boxArt.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // box art
            AsyncImage(
                url = boxArtUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(96.dp)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(16.dp)),
                placeholder = {},
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.height(8.dp))
            // title
            HawkinsText(
                text = title,
                color = Token.Color.Foreground,
                typographyToken = TypographyToken.SubheaderLarge,
                textAlign = TextAlign.Center
            )

            // isNullOrBlank also skips empty or whitespace-only subtitles, and it smart-casts
            // subtitle to non-null inside the block.
            if (!subtitle.isNullOrBlank()) {
                HawkinsText(
                    text = subtitle,
                    color = Token.Color.Foreground,
                    typographyToken = TypographyToken.SubheaderStandard,
                    textAlign = TextAlign.Center
                )
            }

            // metadata row
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Metadata is only tested for null, so an empty string still renders and still
                // adds the 12.dp gap before the rating.
                metadata?.let {
                    HawkinsText(
                        text = it,
                        color = Token.Color.ForegroundSubtle,
                        typographyToken = TypographyToken.LegalHeavy,
                    )
                    Spacer(Modifier.width(padding.dp))
                }

                // maturity rating
                val context = LocalContext.current
                // Keyed on contentAdvisory, so the provider lookup reruns only when a different
                // advisory is passed. The context used is the one current at that composition. The
                // result is nullable, and a null result draws no icon.
                val ratingIconResId = remember(contentAdvisory) {
                    ContentAdvisoryProvider.getProvider(contentAdvisory.advisoryBoard)
                        .getRatingIconResource(
                            context,
                            contentAdvisory,
                            small = true
                        )
                }

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon and label render only when ratingLabel is non-null. A resolved icon
                    // with no label shows nothing, and a label whose icon did not resolve shows as
                    // text alone.
                    if (ratingLabel != null) {
                        ratingIconResId?.let { resId ->
                            Image(
                                painter = painterResource(id = resId),
                                contentDescription = "",
                                modifier = Modifier.padding(end = 4.dp)
                            )
                        }
                        // softWrap false with Ellipsis keeps the rating on a single line and
                        // truncates it with an ellipsis when the row runs out of width.
                        HawkinsText(
                            text = ratingLabel,
                            softWrap = false,
                            overflow = TextOverflow.Ellipsis,
                            typographyToken = TypographyToken.BodyStandard,
                            color = Token.Color.Foreground
                        )

                        // spacer for buffer
                        Spacer(Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}

// Sample texts shown by the preview
private val previewTitle = decodeString("")
/**
 * Top-level private values are initialized once when this file's properties are first loaded, so
 * each decode runs a single time however often the preview recomposes.
 */
private val subtitleText = decodeString("")
private val metadataText = decodeString("")
private val ratingLabel = decodeString("")

/**
 * Marked for the Compose tooling preview. The cyan parent shows where the black-backed billboard's
 * bounds end.
 */
@Preview
@Composable
fun GameMotionBillboardPreview() {
    // fillMaxSize with Arrangement.Top places the billboard at the top of the preview surface at
    // full width.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Cyan),
        verticalArrangement = Arrangement.Top
    ) {
        // The advisory passes AdvisoryBoard.ACB, so the rating icon comes from whatever that
        // board's provider returns for it. Because ratingLabel is non-null, the preview renders
        // the rating row.
        GameMotionBillboardPortrait(
            backgroundImageUrl = "",
            boxArtUrl = "",
            title = previewTitle,
            subtitle = subtitleText,
            metadata = metadataText,
            isPreview = true,
            contentAdvisory = ContentAdvisory(
                "", "", "", "", emptyList(), "", AdvisoryBoard.ACB,
                "", "", "", "", "", null, 0.0f, 0.0f, "", ""
            ),
            ratingLabel = ratingLabel,
            onPlayClick = {},
            modifier = Modifier.background(Color.Black)
        )
    }
}
