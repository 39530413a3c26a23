/*
 * Fills the space the caller's modifier allows and centers a fixed 56dp circular loader with a 2dp
 * stroke in the standard color style.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.loader.CircularLoader
import com.netflix.hawkins.consumer.component.loader.LoaderColorStyle

/**
 * Full-size screen with a centered CircularLoader.
 */
@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // align is available only inside the Box's scope, and the spinner keeps its fixed size
        // whatever space the Box gets.
        CircularLoader(
            modifier = Modifier
                .size(LOADING_SPINNER_SIZE)
                .align(Alignment.Center),
            colorStyle = LoaderColorStyle.Standard,
            strokeWidth = LOADING_STROKE_WIDTH
        )
    }
}

internal val LOADING_SPINNER_SIZE = 56.dp
internal val LOADING_STROKE_WIDTH = 2.dp
