/*
 * Draws a bottom-sheet slot as just the shared LoadingSheetHeight placeholder, inside the caller's
 * constraints scope.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.components.bottomsheet.LoadingSheetHeight

internal object BottomSheetSlotA {
    @Composable
    fun BoxWithConstraintsScope.drawBottomSheetSlot() {
        LoadingSheetHeight()
    }
}
