/*
 * Draws optional bottom-sheet actions with 10 dp of top padding inside an AnimatedVisibilityScope,
 * and emits nothing when actions is null.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PaddedSheetContent(
  private val actions: BottomSheetActions?
) {
  @Composable
  fun AnimatedVisibilityScope.renderContent() {
    actions?.renderActions(Modifier.padding(top = 10.dp))
  }
}
