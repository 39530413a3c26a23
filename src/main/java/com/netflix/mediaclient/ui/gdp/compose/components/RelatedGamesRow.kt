/*
 * Shows a header and then a horizontally scrolling row with one game tile for each SimilarGame in
 * the list, in list order. Tapping a tile sends that item to the caller's callback. The preview
 * builds three sample entries from the file-level strings and passes a callback that does nothing.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import com.netflix.mediaclient.ui.gdp.decodeString

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.netflix.depp.impl.commonui.AppIconView
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.nfgsdk.R

// Preview data, decoded at class load
private val previewTitleOne = decodeString("")
private val previewTitleTwo = decodeString("")
private val previewGenre = decodeString("")
private val previewTitleThree = decodeString("")
private val previewArtworkUrl = decodeString("")
private val previewSubtitle = decodeString("")

@Composable
fun RelatedGamesRow(
    list: List<SimilarGame>,
    function: (SimilarGame) -> Unit,
    modifier: Modifier = Modifier
) {
    val modifier2 = modifier
    Column(
        modifier = modifier2.fillMaxWidth().padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(8.dp))
        // The header comes from a string resource, uses the SubtitleHeavy typography token and has
        // 8dp of padding below it.
        HawkinsText.StringTextWithTokens(stringResource(R.string.game_sims_header), androidx.compose.ui.Modifier.padding(bottom = 8.dp), typographyToken = TypographyToken.SubtitleHeavy)
        // The scroll state is remembered, so the scroll position survives recomposition. Tiles are
        // spaced 6dp apart. An empty list leaves only the spacer and the header.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()).padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            for (similarGame in list) {
                // The remember call is keyed on both the callback and the item. The click lambda
                // is rebuilt only when one of them changes, and the tile gets the same instance
                // otherwise.
                val onClick = remember(function, similarGame) { { function(similarGame) } }
                // The tile gets the item's title, artwork URL and genre, and null for its second
                // argument.
                AppIconView.GameTile(similarGame.title, null, similarGame.artworkUrl, similarGame.genre, onClick)
            }
        }
    }
}

@Preview
@Composable
fun RelatedGamesRowPreview() {
    Column(Modifier.fillMaxSize().background(Color.Cyan)) {
        val list = listOf(
            SimilarGame(1, previewTitleTwo, previewArtworkUrl, "", previewGenre, previewSubtitle),
            SimilarGame(2, previewTitleOne, previewArtworkUrl, "", previewGenre, previewSubtitle),
            SimilarGame(3, previewTitleThree, previewArtworkUrl, "", previewGenre, previewSubtitle)
        )
        // The callback is remembered, so each recomposition passes the same instance.
        val noOpGameClick = remember { { _: SimilarGame -> } }
        // A black background on the row sits over the cyan preview column, so the row's bounds
        // stand out.
        RelatedGamesRow(list, noOpGameClick, Modifier.background(Color.Black))
    }
}
