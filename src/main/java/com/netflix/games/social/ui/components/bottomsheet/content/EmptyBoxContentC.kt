/*
 * Supplies a third bottom-sheet slot composable with an empty body, so its box stays blank.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

internal object EmptyBoxContentC {
    @Composable
    fun BoxWithConstraintsScope.drawEmptyC() {
    }
}
