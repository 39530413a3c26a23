package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

/**
 * Renders [contentLambda] with a text layout callback that stores the maximum
 * [TextLayoutResult] line width in [textWidthOpt].
 *
 * @property contentLambda Content to render, given the text layout callback.
 * @property textWidthOpt Holder for the measured maximum line width.
 */
internal fun MeasuringContent(
    contentLambda: @Composable ((TextLayoutResult) -> Unit) -> Unit,
    textWidthOpt: Ref.ObjectRef<Int?>
): @Composable () -> Unit = {
    contentLambda { layoutResult -> layoutResult.measureMaxLineWidth(textWidthOpt) }
}

/** Measures the maximum [TextLayoutResult] line width storing the result in [textWidthOpt]. */
private fun TextLayoutResult.measureMaxLineWidth(textWidthOpt: Ref.ObjectRef<Int?>) {
    // Each line's width is rounded up, so 120.3 becomes 121. The stored value is the widest line,
    // not the sum of all lines. maxOf throws NoSuchElementException when the layout has zero
    // lines.
    textWidthOpt.element = (0 until lineCount).maxOf { ceil(getLineRight(it) - getLineLeft(it)).toInt() }
}
