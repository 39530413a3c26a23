/*
 * Constrains a composable to span the parent's full width and to fill the height from the bottom
 * of the given reference down to the parent's bottom, with no margins. ConstraintLayout calls
 * invoke with the child's scope when this is passed to constrainAs.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import kotlin.Unit

class ImageDialogFillConstraints(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override operator fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(
            anchor = reference.bottom,
            margin = 0.dp,
            goneMargin = 0.dp
        )
        scope.bottom.linkTo(
            anchor = scope.parent.bottom,
            margin = 0.dp,
            goneMargin = 0.dp
        )
        scope.end.linkTo(
            anchor = scope.parent.end,
            margin = 0.dp,
            goneMargin = 0.dp,
        )
        scope.start.linkTo(
            anchor = scope.parent.start,
            margin = 0.dp,
            goneMargin = 0.dp
        )
        // Both dimensions stretch between the linked anchors, so the child's size comes from the
        // constraints rather than from its content.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
