/*
 * Renders a player's details inside a BoxWithConstraints: a bordered background, then either a
 * centered narrow layout or a wide layout, chosen by the measured width. The stored SocialPlayer
 * is passed unchanged to each render call, and content must run in a BoxWithConstraintsScope
 * because the check reads its maxWidth.
 */
package com.netflix.games.social.ui.components.socialplayerdetails

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.max_threshold_for_alternate_bottom_sheet_layout

/**
 * Draws the bordered player details background and chooses between the narrow
 * and the wide layout based on the available width.
 */
class PlayerDetailsLayout(
    private val model: SocialPlayer
) {
    @Composable
    fun BoxWithConstraintsScope.content() {
        // Only the background gets this border.
        val borderModifier = Modifier.border(
            width = 1.dp,
            color = Color.White.copy(alpha = 0.1f),
            shape = RoundedCornerShape(8.dp)
        )

        renderBackground(
            socialPlayer = model,
            modifier = borderModifier
        )

        // A width exactly equal to the threshold falls to the wide layout.
        if (maxWidth < max_threshold_for_alternate_bottom_sheet_layout) {
            renderNarrowLayout(
                socialPlayer = model,
                modifier = Modifier.align(Alignment.Center)
            )
        } else {
            renderWideLayout(
                socialPlayer = model
            )
        }
    }
}
