/*
 * Pins a view 5.dp below the image and to the parent's start; with no end or bottom link it keeps
 * its own measured width.
 */
package com.netflix.depp.impl.commonui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ImageBelowConstraints(private val imageRef: ConstrainedLayoutReference) {
  fun applyConstraints(scope: ConstrainScope) {
    with(scope) {
      top.linkTo(imageRef.bottom, margin = 5.dp)
      start.linkTo(parent.start)
    }
  }
}
