/*
 * Fills a bottom-sheet slot with the LoadingSheetHeight composable, drawn as an extension on the
 * caller's BoxWithConstraintsScope.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import com.netflix.games.social.ui.components.bottomsheet.LoadingSheetHeight
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

internal object LoaderSlotA {
    @Composable
    fun BoxWithConstraintsScope.drawLoaderSlot() {
        // Shows the sheets' loading placeholder in this slot.
        LoadingSheetHeight()
    }
}
