/*
 * Builds a top-bar back arrow whose handler and arrow direction are fixed when the object is
 * created. renderBackButton must run in a composable context, and each tap goes through
 * navigateBack to the handler.
 */
package com.netflix.games.social.ui.components.topbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R

/**
 * Navigation back button that dispatches [BaseUiEvent.NavigationBack] on click.
 * When [mirrorIcon] is true the arrow points right.
 */
class NavigationBackButton(
    private val eventHandler: UiEventHandler,
    private val mirrorIcon: Boolean
) {

    @Composable
    fun renderBackButton() {
        IconButton(
            onClick = { navigateBack(eventHandler) }
        ) {
            Icon(
                imageVector = if (mirrorIcon) {
                    Icons.Filled.KeyboardArrowRight
                } else {
                    Icons.Filled.KeyboardArrowLeft
                },
                contentDescription = stringResource(id = R.string.back_arrow_content_description)
            )
        }
    }

    private fun navigateBack(handler: UiEventHandler) {
        // This uses the handler passed in rather than the field. Its only caller passes
        // eventHandler, so both refer to the same object.
        handler.onUiEvent(BaseUiEvent.NavigationBack)
    }
}
