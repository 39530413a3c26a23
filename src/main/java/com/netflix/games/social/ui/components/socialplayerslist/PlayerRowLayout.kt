/*
 * Builds one horizontal row for the players list from an optional chevron, a one-line title and an
 * optional trailing slot. Whether onClick is non-null alone decides whether the row is clickable,
 * and the same check adds the click modifier and shows the chevron, so selected has no effect
 * without onClick.
 */
package com.netflix.games.social.ui.components.socialplayerslist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.components.common.CircleIcon
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.TypographyToken

object PlayerRowLayout {
    @Composable
    fun PlayerRowContent(
        title: String,
        modifier: Modifier = Modifier,
        onClick: (() -> Unit)? = null,
        selected: Boolean = false,
        trailing: (@Composable () -> Unit)? = null
    ) {
        // The chevron is shown only when the row is clickable; it points down when selected.
        val content = modifier.fillMaxWidth().let { base ->
            if (onClick != null) {
                // Chained after fillMaxWidth, so the full row width is the touch target.
                base.then(Modifier.clickable(onClick = onClick))
            } else {
                base
            }
        }

        Row(
            modifier = content,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            onClick?.let {
                if (selected) {
                    CircleIcon(icon = HawkinsIcon.ChevronDownIcon)
                } else {
                    CircleIcon(icon = HawkinsIcon.ChevronRightAutomirroredIcon)
                }
                Spacer(modifier = Modifier.width(8.dp))
            }
            // The weight with fill = false lets the title shrink to make room for the trailing
            // slot but never stretches it, so trailing content sits right after the text rather
            // than at the row's end.
            HawkinsText.StringTextWithTokens(
                text = title,
                modifier = Modifier.weight(1f, fill = false),
                typographyToken = TypographyToken.BannerTextHeadline,
                maxLines = 1
            )

            trailing?.let {
                Spacer(modifier = Modifier.width(8.dp))
                it()
            }
        }
    }
}
