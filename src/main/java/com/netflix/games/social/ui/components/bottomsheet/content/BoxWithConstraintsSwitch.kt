/*
 * Picks the layout for the bottom sheet actions from the width constraints of the surrounding box.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold

internal class BoxWithConstraintsSwitch(
    private val params: BottomSheetActions
) {
    @Composable
    fun BoxWithConstraintsScope.layout() {
        // Above the width threshold the actions use the box-based layout. Otherwise they are
        // stacked in a column.
        if (overBottomSheetWidthThreshold()) {
            ActionsBoxWithConstraints(bottomSheetActions = params)
        } else {
            BottomSheetActionsColumn(bottomSheetActions = params)
        }
    }
}
