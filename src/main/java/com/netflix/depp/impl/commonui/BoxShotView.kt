/*
 * Draws box-art cards at a fixed 104dp width and a 2:3 ratio, clipped to 4dp corners. A card is
 * either a loaded, clickable, cropped image or, while its data loads, a bordered shimmer skeleton
 * of the same size. The object's render gives the skeleton, and the top-level BoxShotView function
 * only forwards to the internal Card.
 */
package com.netflix.depp.impl.commonui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.imageloader.AsyncImage
import com.netflix.mediaclient.ui.common.compose.shimmerBrush

/**
 * A box-art card of a server-driven row: the title's portrait artwork.
 */
object BoxShotView {
    /**
     * One shape serves the skeleton's clip and border and the card's clip, so their corners match.
     */
    private val shape = RoundedCornerShape(4.dp)
    /**
     * With the 2:3 ratio, this width gives a card 156dp tall.
     */
    private val cardWidth = 104.dp

    /** Box art is 2:3 portrait. */
    private const val ASPECT_RATIO = 2f / 3f

    /**
     * The skeleton shown while the card's data loads.
     */
    @Composable
    fun render(modifier: Modifier) {
        // The clip comes before the shimmer, so the shimmer stays inside the rounded corners.
        Box(
            modifier = modifier
                .width(cardWidth)
                .aspectRatio(ASPECT_RATIO)
                .clip(shape)
                .border(1.dp, ComposeColors.currentColor(Token.Color.BorderDim), shape)
                .shimmerBrush(),
        )
    }

    @Composable
    internal fun Card(title: String, artwork: String, onClick: () -> Unit, modifier: Modifier) {
        // The placeholder skeleton gets a plain Modifier rather than the caller's, so the caller's
        // modifier is applied once, on the image.
        AsyncImage(
            url = artwork,
            contentDescription = title,
            modifier = modifier
                .width(cardWidth)
                .aspectRatio(ASPECT_RATIO)
                .clip(shape)
                .clickable(onClick = onClick),
            contentScale = ContentScale.Crop,
            placeholder = { render(Modifier) },
        )
    }
}

/**
 * A box-art card showing [artwork], described by [title]; a click calls [onClick].
 */
@Composable
fun BoxShotView(title: String, artwork: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    BoxShotView.Card(title, artwork, onClick, modifier)
}
