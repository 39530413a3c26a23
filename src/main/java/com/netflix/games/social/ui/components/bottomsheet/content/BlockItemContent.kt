/*
 * Declares a block item composable that takes a SocialPlayer inside a constraints scope; its body
 * draws nothing.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.models.SocialPlayer

internal object BlockItemContent {

    @Composable
    fun BoxWithConstraintsScope.drawBlockItem(player: SocialPlayer) {
    }
}
