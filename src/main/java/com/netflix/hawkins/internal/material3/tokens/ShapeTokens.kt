package com.netflix.hawkins.internal.material3.tokens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Container shapes of the material3 text field tokens.
 */
enum class ShapeTokens(val containerShape: Shape) {
    /** Extra-small (4dp) rounding on the top corners only. */
    CornerExtraSmallTop(RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)),
}
