package com.netflix.games.social.ui.components.bottomsheet

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.loader.CircularLoader
import com.netflix.hawkins.consumer.component.loader.LoaderColorStyle

/**
 * Centered circular loader for bottom sheet content.
 */
internal object LoadingIndicatorContent {

    /**
     * Declared on BoxWithConstraintsScope because align is only available inside a box scope. The
     * loader can only be placed from a BoxWithConstraints.
     */
    @Composable
    fun BoxWithConstraintsScope.renderLoadingIndicator() {
        // A fixed 56.dp square with a 2.dp stroke, centred regardless of the box's
        // constraints.
        CircularLoader(
            colorStyle = LoaderColorStyle.Standard,
            strokeWidth = 2.dp,
            modifier = Modifier
                .size(56.dp)
                .align(Alignment.Center),
        )
    }
}
