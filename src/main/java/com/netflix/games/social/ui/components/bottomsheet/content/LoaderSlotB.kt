/*
 * Draws a standard-colored circular loader in the center of the caller's constraints box, for use
 * as bottom-sheet slot content.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.loader.CircularLoader
import com.netflix.hawkins.consumer.component.loader.LoaderColorStyle

internal object LoaderSlotB {
    @Composable
    fun BoxWithConstraintsScope.drawCenteredLoader() {
        // The loader stays 56dp with a 2dp stroke whatever the box's size; align is available
        // because the BoxWithConstraintsScope receiver provides it.
        CircularLoader(
            modifier = Modifier
                .size(56.dp)
                .align(Alignment.Center),
            colorStyle = LoaderColorStyle.Standard,
            strokeWidth = 2.dp
        )
    }
}
