package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.dp

/** The widest a content column gets on a wide screen. */
val width_narrowed_content = 600.dp

/** The widest a bottom sheet's content gets on a wide screen. */
val width_narrowed_bottom_sheet_content = 480.dp

/** Below this width a bottom sheet uses its narrow (stacked) layout. */
val max_threshold_for_alternate_bottom_sheet_layout = 600.dp

private val heightThreshold = 480.dp

/** True when the box is wide enough to narrow its content (tablets, landscape). */
fun BoxWithConstraintsScope.overWidthThreshold(): Boolean = maxWidth >= width_narrowed_content

/** True when the box is tall enough for the full layout. */
fun BoxWithConstraintsScope.overHeightThreshold(): Boolean = maxHeight >= heightThreshold

/** True when a bottom sheet is wide enough for its side-by-side layout. */
fun BoxWithConstraintsScope.overBottomSheetWidthThreshold(): Boolean =
    maxWidth >= max_threshold_for_alternate_bottom_sheet_layout

@JvmName("overBottomSheetWidthThresholdOf")
fun overBottomSheetWidthThreshold(scope: BoxWithConstraintsScope): Boolean = scope.overBottomSheetWidthThreshold()
