/*
 * Draws a Hawkins icon at the small icon size, centered inside a fixed 24 dp circle filled with
 * the GrayT40 color token for the current theme. It takes no modifier, so callers cannot resize or
 * reposition the badge.
 */
package com.netflix.games.social.ui.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconComponent
import com.netflix.hawkins.consumer.component.icon.IconSize
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.currentColor

@Composable
fun CircleIcon(
    icon: HawkinsIcon,
) {
    // Background comes after size, so the circular fill covers exactly the 24 dp box.
    Box(
        modifier = Modifier
            .size(24.dp)
            .background(
                Token.Color.GrayT40.currentColor(),
                shape = CircleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        HawkinsIconComponent(icon, null, size = IconSize.Small)
    }
}
