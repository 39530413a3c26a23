/*
 * Shows an optional top-bar title as one line of heavy title text. It emits nothing when the title
 * is null.
 */
package com.netflix.games.social.ui.components.topbar

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.TypographyToken

class TopBarTitle(private val title: String?) {

    @Composable
    fun renderTitle() {
        title?.let {
            HawkinsText.StringTextWithTokens(
                text = it,
                typographyToken = TypographyToken.TitleHeavy,
                maxLines = 1
            )
        }
    }
}
