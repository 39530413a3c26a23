/*
 * Pins a view to the parent's top, start and end edges and leaves its bottom unconstrained.
 */
package com.netflix.depp.impl.commonui

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentAnchors {
  fun applyConstraints(scope: ConstrainScope) {
    with(scope) {
      top.linkTo(parent.top)
      start.linkTo(parent.start)
      end.linkTo(parent.end)
    }
  }
}
