/*
 * Shows a loading progress indicator inside an animated visibility block, using the held box scope
 * as receiver.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal class AnimatedBoxContent(
    private val boxScope: BoxScope
) {
    @Composable
    fun AnimatedVisibilityScope.content() = with(boxScope) {
        LoadingProgress()
    }
}
