/*
 * Draws a square Spacer ahead of a lazy list item, 0.dp for position 0 and 20.dp for every other
 * position.
 */
package com.netflix.games.social.ui.components.socialplayerslist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ItemSpacer(
    val position: Int,
) {
    @Composable
    fun LazyItemScope.renderSpacer() {
        // No gap before the first item
        Spacer(
            modifier =
                Modifier.size(
                    if (position == 0) {
                        0.dp
                    } else {
                        // Any nonzero position, negative ones included, gets this gap, and size
                        // sets both width and height to it.
                        20.dp
                    },
                ),
        )
    }
}
