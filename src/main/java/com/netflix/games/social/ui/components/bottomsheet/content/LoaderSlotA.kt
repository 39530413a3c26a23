package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

internal object LoaderSlotA {
    @Composable
    fun BoxWithConstraintsScope.drawLoaderSlot() {
        // Shows the report sheet's loading placeholder in this slot.
        ReportSheetComposables.LoadingPlaceholder()
    }
}
