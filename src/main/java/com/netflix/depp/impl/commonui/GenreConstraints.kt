/*
 * Places a view 2.dp under the title; bias 0f on both chains pushes it to the start and top of the
 * space between the parent's edges and the title.
 */
package com.netflix.depp.impl.commonui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class GenreConstraints(private val titleRef: ConstrainedLayoutReference) {

  fun applyConstraints(scope: ConstrainScope) {
    with(scope) {
      linkTo(start = parent.start, end = parent.end, bias = 0f)
      linkTo(top = titleRef.bottom, bottom = parent.bottom, topMargin = 2.dp, bias = 0f)
    }
  }
}
