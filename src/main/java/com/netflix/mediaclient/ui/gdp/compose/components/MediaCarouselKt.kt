/*
 * Shows a horizontal row of image cards sized from the screen width, and opens a full-screen image
 * row at whichever card is tapped. MediaCarousel works out each card's size from the device and
 * game orientations. Its LazyRow flings snap through FixedSnapPosition, and each item remembers
 * whether its dialog is open. ImageDialog uses the two constraint classes to place a close button
 * above an image row that starts at the chosen index.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import com.netflix.mediaclient.ui.gdp.decodeString

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout

import androidx.compose.ui.layout.ContentScale
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.AsyncImage
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.hawkins.consumer.tokens.compose.ThemeProvider
import com.netflix.mediaclient.ui.gdp.viewmodel.GameOrientation

private val previewImageOne: String = decodeString("")
private val previewImageTwo: String = decodeString("")

@Composable
fun MediaCarousel(
    gameOrientation: GameOrientation,
    carouselList: List<String>,
    modifier: Modifier = Modifier,
) {
    val config = LocalConfiguration.current

    // This is how many cards fit across the screen. For example, a portrait device with a
    // landscape game gives 1.2, so one card takes about 83% of the width. Any device orientation
    // other than portrait or landscape falls back to 2.2.
    val baseFraction = run {
        when (config.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> when (gameOrientation) {
                GameOrientation.LANDSCAPE -> 1.2f
                GameOrientation.PORTRAIT -> 2.2f
            }
            Configuration.ORIENTATION_LANDSCAPE -> when (gameOrientation) {
                GameOrientation.LANDSCAPE -> 2.6f
                GameOrientation.PORTRAIT -> 4.6f
            }
            else -> 2.2f
        }
    }

    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    // For example, a 360dp-wide portrait screen with a portrait game gives 360 / 2.2 ≈ 163.6dp per
    // card.
    val cardWidthDp = screenWidthDp / baseFraction

    val aspectRatio = remember(gameOrientation) {
        when (gameOrientation) {
            GameOrientation.LANDSCAPE -> 1.7778f
            GameOrientation.PORTRAIT -> 0.5625f
        }
    }

    // The ratio is width over height. A 163.6dp card at 0.5625 is about 290.9dp tall, and a 300dp
    // card at 1.7778 is about 168.75dp tall.
    val cardHeightDp = cardWidthDp / aspectRatio

    Spacer(modifier = Modifier.height(8.dp))

    val listState = rememberLazyListState()
    // The offset is rounded to whole pixels for the current density and is a remember key, so a
    // density change rebuilds the provider.
    val snapOffsetPx = with(LocalDensity.current) { 20.dp.roundToPx() }
    val snapLayoutInfoProvider = remember(listState, snapOffsetPx) {
        // Items snap to a fixed 20dp offset
        SnapLayoutInfoProvider(listState, FixedSnapPosition(snapOffsetPx))
    }

    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        state = listState,
        flingBehavior = rememberSnapFlingBehavior(snapLayoutInfoProvider),
        content = {
            itemsIndexed(carouselList) { index, imageUrl ->
                var showImageDialog by remember { mutableStateOf(false) }
                // A tap sets only this item's remembered flag. Crop fills the fixed card size
                // whatever the image's proportions.
                AsyncImage(
                    url = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(cardWidthDp, cardHeightDp)
                        .clickable { showImageDialog = true },
                    contentScale = ContentScale.Crop,
                    placeholder = {},
                )
                // The dialog receives the whole list and this item's index, so it opens at the
                // tapped image. Dismissing it clears the flag, which removes it from composition.
                if (showImageDialog) {
                    ImageDialog(
                        onDismissRequest = { showImageDialog = false },
                        images = carouselList,
                        initialIndex = index,
                    )
                }
            }
        },
    )

    val spacerModifier = Modifier.size(8.dp)
    Spacer(spacerModifier)
}

@Preview
@Composable
fun MediaCarouselPreview() {
    // The black row on a cyan background shows the row's bounds and its 12dp padding.
    Column(modifier = Modifier.fillMaxSize().background(Color.Cyan)) {
        MediaCarousel(
            gameOrientation = GameOrientation.LANDSCAPE,
            carouselList = listOf(
                previewImageOne,
                previewImageTwo,
            ),
            modifier = Modifier.background(Color.Black),
        )
    }
}

@Composable
fun ImageDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    images: List<String>,
    initialIndex: Int,
) {
    // Turning off usePlatformDefaultWidth lets the content use the full window width. The back
    // press and the close button both call onDismissRequest.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            usePlatformDefaultWidth = false,
        ),
    ) {
        ConstraintLayout(
            modifier = modifier
                .fillMaxSize()
                .background(ComposeColors.toComposeColor(Token.Color.Surface2, ThemeProvider.LocalTheme.current)),
        ) {
            val (closeButton, imageList) = createRefs()
            IconButton(
                onClick = onDismissRequest,
                modifier = Modifier.constrainAs(closeButton, ImageDialogTopEndConstraints),
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
            // The row sits below the close button and fills the remaining space, so images never
            // sit under the button. initialFirstVisibleItemIndex only applies when the state is
            // first created.
            LazyRow(
                modifier = Modifier.constrainAs(imageList, ImageDialogFillConstraints(closeButton)),
                state = rememberLazyListState(initialFirstVisibleItemIndex = initialIndex),
            ) {
                // Keying by index keeps the keys distinct even when URLs repeat. fillParentMaxSize
                // sizes each image to the row's viewport, so one image fills the view.
                itemsIndexed(images, key = { index, _ -> index }) { _, imageUrl ->
                    AsyncImage(url = imageUrl, contentDescription = null, modifier = Modifier.fillParentMaxSize(), placeholder = {})
                }
            }
        }
    }
}

/** Snaps each item to a fixed offset (in px) from the start of the row. */
private class FixedSnapPosition(private val offsetPx: Int) : SnapPosition {
    /**
     * The same offset is returned for every item, whatever the sizes, padding or index.
     */
    override fun position(
        layoutSize: Int,
        itemSize: Int,
        beforeContentPadding: Int,
        afterContentPadding: Int,
        itemIndex: Int,
        itemCount: Int,
    ): Int = offsetPx
}
