package com.netflix.depp.impl

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Fixed gaps between the items of server-driven rows and columns.
 */
object SpacerComponents {
    /** A gap of [dp] across a row. */
    @Composable
    fun horizontalSpacer(dp: Float, modifier: Modifier = Modifier) {
        Spacer(modifier.width(dp.dp))
    }

    /** A gap of [dp] down a column. */
    @Composable
    fun VerticalSpacer(dp: Int, modifier: Modifier = Modifier) {
        Spacer(modifier.height(dp.dp))
    }
}

/**
 * A gap of [dp] across a row, after the last item of a list.
 */
@Composable
fun spacer(dp: Int, modifier: Modifier = Modifier) {
    SpacerComponents.horizontalSpacer(dp.toFloat(), modifier)
}
