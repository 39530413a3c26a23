package com.netflix.hawkins.consumer.component.text

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextLayoutResult

/**
 * Helper class to handle tap gestures for links in text.
 */
internal class LinkTapGestureHandler(
  private val scope: PointerInputScope,
  private val layoutState: MutableState<TextLayoutResult?>,
  private val links: List<Pair<IntRange, String>>,
  private val onLinkClick: (String) -> Unit,
) {
  /**
   * Suspends for as long as the pointer input scope is active, because detectTapGestures keeps
   * waiting for further taps.
   */
  suspend fun handleTap() {
    // Taps that arrive before a text layout is stored are ignored, since the layout state is still
    // null.
    scope.detectTapGestures(
      onTap = { offset -> handleTap(layoutState, links, onLinkClick, offset) },
    )
  }

  companion object {
    /**
     * Handles a tap gesture. If the tap is on one of the provided links, [onLinkClick] will be
     * triggered.
     */
    private fun handleTap(
      layoutState: MutableState<TextLayoutResult?>,
      links: List<Pair<IntRange, String>>,
      onLinkClick: (String) -> Unit,
      offset: Offset,
    ) {
      // 1. Check if the press was on a link
      layoutState.value?.let { layout ->
        val position = layout.getOffsetForPosition(offset)
        // The position is the nearest character offset, so taps past the text end still map to a
        // character. If ranges overlap, the first listed link wins.
        val link = links.firstOrNull { position in it.first }
        if (link != null) {
          onLinkClick(link.second)
        }
      }
    }
  }
}
