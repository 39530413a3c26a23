/*
 * Renders a scrolling game detail screen and picks one of two column layouts from the device's
 * current configuration orientation. GameDetailPage owns one ScrollState keyed to that orientation
 * and passes it, with every content value and callback, to either the portrait or the landscape
 * builder. Both builders stack a billboard, a media carousel, a related games row and a
 * more-details section inside one vertically scrolling column. They tag the container and spacers
 * through TestTags so tests can find them. The portrait path draws call-to-action, synopsis and
 * modes as separate blocks, while the landscape path hands those values to its billboard.
 */
package com.netflix.mediaclient.ui.gdp.compose

import com.netflix.mediaclient.ui.gdp.decodeString

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.mediaclient.ui.gdp.compose.components.CallToActions
import com.netflix.mediaclient.ui.gdp.compose.components.GameMotionBillboardLandscape
import com.netflix.mediaclient.ui.gdp.compose.components.GameMotionBillboardPortrait
import com.netflix.mediaclient.ui.gdp.compose.components.MediaCarousel
import com.netflix.mediaclient.ui.gdp.compose.components.Modes
import com.netflix.mediaclient.ui.gdp.compose.components.MoreGameDetails
import com.netflix.mediaclient.ui.gdp.compose.components.RelatedGamesRow
import com.netflix.mediaclient.ui.gdp.compose.components.Synopsis
import com.netflix.mediaclient.ui.gdp.viewmodel.GameOrientation
import com.netflix.mediaclient.ui.gdp.viewmodel.MoreGameDetailsData
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.util.TestTags

// Encoded string constants, decoded once when the file class is loaded.
private val unsupportedOrientationMessage = decodeString("")
/**
 * Test tag for the portrait scroll column; the landscape column uses scrollContainerTag instead,
 * so a test can tell which layout was composed.
 */
private val portraitScrollTag = decodeString("")
private val scrollContainerTag = decodeString("")
/**
 * The spacer tags are shared by both layouts, so a test looking up a section marker finds it in
 * either orientation.
 */
private val carouselSpacerTag = decodeString("")
private val relatedGamesSpacerTag = decodeString("")
private val moreDetailsSpacerTag = decodeString("")
private val bottomSpacerTag = decodeString("")
/**
 * The constants from here on feed only GameDetailPagePreview; some, such as placeholderText and
 * previewDescription, fill several preview fields.
 */
private val previewTitleAlt = decodeString("")
private val previewSubtitle = decodeString("")
private val placeholderText = decodeString("")
private val previewLabel = decodeString("")
private val previewTitleValue = decodeString("")
private val genresListFirst = decodeString("")
private val genresListSecond = decodeString("")
private val castListFirst = decodeString("")
private val castListSecond = decodeString("")
private val firstGameTitle = decodeString("")
private val secondGameTitle = decodeString("")
private val thirdGameTitle = decodeString("")
private val previewDescription = decodeString("")
private val moreDetailsDescription = decodeString("")
private val singleGenreList = decodeString("")
private val moreDetailsTitle = decodeString("")
private val moreDetailsSubtitle = decodeString("")
private val moreDetailsFieldTwo = decodeString("")
private val tagsListFirst = decodeString("")
private val tagsListSecond = decodeString("")
private val moreDetailsExtra = decodeString("")
private val moreDetailsFieldValue = decodeString("")

/**
 * Entry point for callers; it takes the union of both layouts' inputs and forwards each argument
 * unchanged to whichever branch runs.
 */
@Composable
fun GameDetailPage(
    pagePrimary: String,
    backgroundImageUrl: String,
    posterUrl: String,
    titleText: String,
    subtitleText: String?,
    logoUrl: String?,
    isPlayable: Boolean,
    onPlayClick: () -> Unit,
    onMoreClick: () -> Unit,
    synopsisHeading: String,
    synopsisLabel: String,
    modes: List<String>?,
    orientation: GameOrientation,
    mediaList: List<String>,
    relatedGames: List<SimilarGame>,
    onSimilarGameClick: (SimilarGame) -> Unit,
    advisory: ContentAdvisory,
    synopsisDetail: String?,
    data: MoreGameDetailsData,
    onMoreDetails: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Reading LocalConfiguration makes this composable recompose when the configuration changes,
    // which is what lets a rotation switch branches below.
    val configuration = LocalConfiguration.current
    // Scroll position is reset whenever the orientation changes.
    val state = remember(configuration.orientation) { ScrollState(0) }
    // The branch follows the Android configuration, not the orientation argument, which only tells
    // MediaCarousel how to lay out its items; a portrait device given orientation = LANDSCAPE
    // still gets GameDetailPagePortrait. Any other value, such as ORIENTATION_UNDEFINED, reaches
    // the else branch, where error() throws IllegalStateException.
    when (configuration.orientation) {
        // The landscape call leaves out pagePrimary; its billboard background comes from
        // backgroundImageUrl.
        Configuration.ORIENTATION_LANDSCAPE -> GameDetailPageLandscape(
            backgroundImageUrl = backgroundImageUrl,
            posterUrl = posterUrl,
            titleText = titleText,
            subtitleText = subtitleText,
            logoUrl = logoUrl,
            isPlayable = isPlayable,
            onPlayClick = onPlayClick,
            onMoreClick = onMoreClick,
            synopsisHeading = synopsisHeading,
            synopsisLabel = synopsisLabel,
            modes = modes,
            orientation = orientation,
            mediaList = mediaList,
            relatedGames = relatedGames,
            onSimilarGameClick = onSimilarGameClick,
            advisory = advisory,
            synopsisDetail = synopsisDetail,
            data = data,
            onMoreDetails = onMoreDetails,
            state = state,
            modifier = modifier
        )
        // The portrait call leaves out backgroundImageUrl and uses pagePrimary as the billboard
        // background.
        Configuration.ORIENTATION_PORTRAIT -> GameDetailPagePortrait(
            pagePrimary = pagePrimary,
            posterUrl = posterUrl,
            titleText = titleText,
            subtitleText = subtitleText,
            logoUrl = logoUrl,
            isPlayable = isPlayable,
            onPlayClick = onPlayClick,
            onMoreClick = onMoreClick,
            synopsisHeading = synopsisHeading,
            synopsisLabel = synopsisLabel,
            modes = modes,
            orientation = orientation,
            mediaList = mediaList,
            relatedGames = relatedGames,
            onSimilarGameClick = onSimilarGameClick,
            advisory = advisory,
            synopsisDetail = synopsisDetail,
            data = data,
            onMoreDetails = onMoreDetails,
            state = state,
            modifier = modifier
        )
        else -> error(unsupportedOrientationMessage)
    }
}

/**
 * Portrait layout; the caller supplies state, so the scroll position is owned by GameDetailPage
 * and survives recomposition of this function.
 */
@Composable
internal fun GameDetailPagePortrait(
    pagePrimary: String,
    posterUrl: String,
    titleText: String,
    subtitleText: String?,
    logoUrl: String?,
    isPlayable: Boolean,
    onPlayClick: () -> Unit,
    onMoreClick: () -> Unit,
    synopsisHeading: String,
    synopsisLabel: String,
    modes: List<String>?,
    orientation: GameOrientation,
    mediaList: List<String>,
    relatedGames: List<SimilarGame>,
    onSimilarGameClick: (SimilarGame) -> Unit,
    advisory: ContentAdvisory,
    synopsisDetail: String?,
    data: MoreGameDetailsData,
    onMoreDetails: () -> Unit,
    state: ScrollState,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, then fillMaxSize, the Surface2 token colour and
    // verticalScroll; withTestTag wraps that whole chain with portraitScrollTag.
    Column(
        modifier = TestTags.withTestTag(
            modifier
                .fillMaxSize()
                .background(ComposeColors.currentColor(Token.Color.Surface2))
                .verticalScroll(state),
            portraitScrollTag
        ),
        verticalArrangement = Arrangement.Top
    ) {
        // Billboard wiring: pagePrimary becomes the background image, logoUrl is passed as
        // metadata, synopsisDetail as ratingLabel, and the billboard's onPlayClick invokes
        // onMoreDetails; isPreview is fixed to false.
        GameMotionBillboardPortrait(
            backgroundImageUrl = pagePrimary,
            boxArtUrl = posterUrl,
            title = titleText,
            subtitle = subtitleText,
            metadata = logoUrl,
            isPreview = false,
            contentAdvisory = advisory,
            ratingLabel = synopsisDetail,
            onPlayClick = onMoreDetails
        )
        // The play action runs onPlayClick and the share action runs onMoreClick.
        CallToActions(
            isPlayable = isPlayable,
            onPlay = onPlayClick,
            onShare = onMoreClick
        )
        // In portrait the synopsis and modes are separate blocks below the buttons, whereas
        // landscape folds them into its billboard.
        Synopsis(
            title = synopsisHeading,
            body = synopsisLabel
        )
        // modes may be null and is forwarded as is, leaving Modes to handle that case.
        Modes(modes = modes)
        // orientation is the game's own orientation for the carousel, independent of the device
        // orientation that chose this layout.
        MediaCarousel(
            gameOrientation = orientation,
            carouselList = mediaList
        )
        // Zero-height spacers take no room; they serve only as tagged markers after each section.
        Spacer(TestTags.withTestTag(Modifier.height(0.dp),
            carouselSpacerTag
        ))
        // RelatedGamesRow gets onSimilarGameClick as its function parameter, which takes the
        // SimilarGame that was chosen.
        RelatedGamesRow(
            list = relatedGames,
            function = onSimilarGameClick
        )
        Spacer(TestTags.withTestTag(Modifier.height(0.dp),
            relatedGamesSpacerTag
        ))
        // MoreGameDetails gets only data; onMoreDetails reaches the screen through the billboard,
        // not through this section.
        MoreGameDetails(data = data)
        Spacer(TestTags.withTestTag(Modifier.height(0.dp),
            moreDetailsSpacerTag
        ))
        // The 32 dp spacer is the only one with height, leaving room below the last section at the
        // end of the scroll.
        Spacer(TestTags.withTestTag(Modifier.height(32.dp),
            bottomSpacerTag
        ))
    }
}

/**
 * Landscape layout; same parameters as portrait except backgroundImageUrl in place of pagePrimary.
 */
@Composable
internal fun GameDetailPageLandscape(
    backgroundImageUrl: String,
    posterUrl: String,
    titleText: String,
    subtitleText: String?,
    logoUrl: String?,
    isPlayable: Boolean,
    onPlayClick: () -> Unit,
    onMoreClick: () -> Unit,
    synopsisHeading: String,
    synopsisLabel: String,
    modes: List<String>?,
    orientation: GameOrientation,
    mediaList: List<String>,
    relatedGames: List<SimilarGame>,
    onSimilarGameClick: (SimilarGame) -> Unit,
    advisory: ContentAdvisory,
    synopsisDetail: String?,
    data: MoreGameDetailsData,
    onMoreDetails: () -> Unit,
    state: ScrollState,
    modifier: Modifier = Modifier
) {
    // Same container chain as portrait, but tagged with scrollContainerTag.
    Column(
        modifier = TestTags.withTestTag(
            modifier
                .fillMaxSize()
                .background(ComposeColors.currentColor(Token.Color.Surface2))
                .verticalScroll(state),
            scrollContainerTag
        ),
        verticalArrangement = Arrangement.Top
    ) {
        // This billboard takes the call-to-action, synopsis and modes inputs itself. onMoreDetails
        // goes to onPlayClick, onPlayClick to onInfoClick and onMoreClick to onTertiaryClick.
        // logoUrl is passed as rating and synopsisDetail as advisoryText.
        GameMotionBillboardLandscape(
            backgroundImageUrl = backgroundImageUrl,
            posterUrl = posterUrl,
            titleText = titleText,
            subtitle = subtitleText,
            rating = logoUrl,
            isPlayable = isPlayable,
            advisory = advisory,
            advisoryText = synopsisDetail,
            onPlayClick = onMoreDetails,
            onInfoClick = onPlayClick,
            onTertiaryClick = onMoreClick,
            synopsisHeading = synopsisHeading,
            synopsisLabel = synopsisLabel,
            modes = modes
        )
        // From the carousel down, the section order and spacer tags match the portrait layout, so
        // both orientations expose the same test markers.
        MediaCarousel(
            gameOrientation = orientation,
            carouselList = mediaList
        )
        Spacer(TestTags.withTestTag(Modifier.height(0.dp),
            carouselSpacerTag
        ))
        RelatedGamesRow(
            list = relatedGames,
            function = onSimilarGameClick
        )
        Spacer(TestTags.withTestTag(Modifier.height(0.dp),
            relatedGamesSpacerTag
        ))
        MoreGameDetails(data = data)
        Spacer(TestTags.withTestTag(Modifier.height(0.dp),
            moreDetailsSpacerTag
        ))
        // Final 32 dp padding, as in portrait.
        Spacer(TestTags.withTestTag(Modifier.height(32.dp),
            bottomSpacerTag
        ))
    }
}

/**
 * Preview that renders the page with sample values and no-op callbacks.
 */
@Preview
@Composable
fun GameDetailPagePreview() {
    // The cyan Box fills the preview behind the page; the Black background passed in through
    // modifier sits in the chain before the page's own Surface2 background.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color.Cyan)) {
        // The layout shown depends on the preview's configuration orientation;
        // GameOrientation.LANDSCAPE here affects only the media carousel. Both ContentAdvisory
        // values are built by position from empty strings, AdvisoryBoard.ACB, one null and two
        // zero floats. The three SimilarGame entries use ids 1 to 3.
        GameDetailPage(
            pagePrimary = "",
            backgroundImageUrl = "",
            posterUrl = "",
            titleText = previewTitleAlt,
            subtitleText = previewSubtitle,
            logoUrl = placeholderText,
            isPlayable = true,
            onPlayClick = { },
            onMoreClick = { },
            synopsisHeading = previewLabel,
            synopsisLabel = previewTitleValue,
            modes = listOf(genresListFirst, genresListSecond),
            orientation = GameOrientation.LANDSCAPE,
            mediaList = listOf(
                castListFirst,
                castListSecond
            ),
            relatedGames = listOf(
                SimilarGame(1, firstGameTitle, placeholderText, "", "", ""),
                SimilarGame(2, secondGameTitle, placeholderText, "", "", ""),
                SimilarGame(3, thirdGameTitle, placeholderText, "", "", ""),
            ),
            onSimilarGameClick = { },
            advisory = ContentAdvisory(
                "", "", "", "", emptyList(), "", AdvisoryBoard.ACB,
                "", "", "", "", "", null, 0.0f, 0.0f, "", ""
            ),
            synopsisDetail = previewDescription,
            data = MoreGameDetailsData(
                placeholderText,
                moreDetailsDescription,
                listOf(singleGenreList),
                moreDetailsTitle,
                ContentAdvisory(
                    "", "", "", "", emptyList(), "", AdvisoryBoard.ACB,
                    "", "", "", "", "", null, 0.0f, 0.0f, "", ""
                ),
                previewDescription,
                listOf(genresListFirst, genresListSecond),
                4,
                1,
                moreDetailsSubtitle,
                moreDetailsFieldTwo,
                listOf(tagsListFirst, tagsListSecond),
                false,
                moreDetailsExtra,
                moreDetailsFieldValue,
                2021
            ),
            onMoreDetails = { },
            modifier = Modifier.background(Color.Black)
        )
    }
}
