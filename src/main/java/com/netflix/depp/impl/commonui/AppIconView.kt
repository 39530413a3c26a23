package com.netflix.depp.impl.commonui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.netflix.mediaclient.ui.common.compose.shimmerBrush

/**
 * A game card of a server-driven row: the game's app icon with its title and genre below.
 */
object AppIconView {
    /** Corners of the icon image. */
    val cornerShape = RoundedCornerShape(12.dp)

    /** Corners of the whole card. */
    val cardShape = RoundedCornerShape(12.dp)

    /** Corners of the text placeholder under the icon. */
    val paddedShape = RoundedCornerShape(4.dp)

    /** Width of a card in a row. */
    val cardWidth: Dp = 96.dp

    /**
     * The skeleton shown while the card's data loads.
     */
    @Composable
    fun render(modifier: Modifier) {
        BoxWithConstraints {
            with(GameCardLayout(modifier)) { renderLayout() }
        }
    }

    /**
     * A card for a game known by its title, artwork and genre, e.g. a related game.
     */
    @Composable
    fun GameTile(
        title: String,
        subGameTitle: String?,
        imageUrl: String?,
        genre: String?,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        AppIconView(
            title = title,
            subGameTitle = subGameTitle,
            imageUrl = imageUrl,
            genre = genre,
            onClick = onClick,
            modifier = modifier,
        )
    }
}

/**
 * A game card: the icon at [imageUrl], the title (with [subGameTitle] when there is one) and the
 * genre; a click calls [onClick].
 */
@Composable
fun AppIconView(
    title: String,
    subGameTitle: String?,
    imageUrl: String?,
    genre: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(
        modifier = modifier
            .width(AppIconView.cardWidth)
            .clickable(onClick = onClick),
    ) {
        GameCardContent(
            scope = this,
            imageUrl = imageUrl,
            subGameTitle = subGameTitle,
            gameTitle = title,
            genre = genre,
        ).render()
    }
}

/**
 * The width of a card skeleton: the card width, or less when the space is narrower.
 */
internal fun BoxWithConstraintsScope.cardWidth(): Dp = minOf(maxWidth, AppIconView.cardWidth)

/**
 * What the card's image shows while it loads.
 */
internal object GameCardImageDefaults {
    fun placeholder(): @Composable BoxScope.() -> Unit = {
        androidx.compose.foundation.layout.Box(Modifier.fillMaxSize().shimmerBrush())
    }
}
