/*
 * Pins a composable to the parent's top-end corner with an 8dp inset when passed to constrainAs.
 * No width or height is set, so the child keeps its own size.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

import kotlin.Unit

object ImageDialogTopEndConstraints : (ConstrainScope) -> Unit {

    override operator fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(
            anchor = scope.parent.top,
            margin = 8.dp,
            goneMargin = 0.dp,
        )
        scope.end.linkTo(
            anchor = scope.parent.end,
            margin = 8.dp,
            goneMargin = 0.dp,
        )
    }
}
