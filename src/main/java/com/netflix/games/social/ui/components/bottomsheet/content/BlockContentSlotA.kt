/*
 * Draws a block bottom-sheet slot by calling BlockConfirmationSheet's SheetContent inside the
 * caller's constraints scope.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.models.SocialPlayer

internal object BlockContentSlotA {
    @Composable
    fun BoxWithConstraintsScope.drawBlockContentSlot(unused: SocialPlayer) {
        // with makes BlockConfirmationSheet the receiver so its SheetContent member can be called
        // here.
        with(BlockConfirmationSheet) { SheetContent() }
    }
}
