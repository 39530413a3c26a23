/*
 * Draws one Hawkins icon as a material3 Icon. The size picks which of the icon's four drawable
 * resources to load, and the colour token is resolved against the theme, which by default is the
 * one provided through ThemeProvider.LocalTheme.
 */
package com.netflix.hawkins.consumer.component.icon

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.hawkins.consumer.tokens.compose.ThemeProvider

/**
 * Draws the drawable of [icon] for [size], tinted with the colour token in the theme.
 */
@Composable
fun HawkinsIconComponent(
    icon: HawkinsIcon,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    size: IconSize = IconSize.Standard,
    color: Token.Color = Token.Color.Foreground,
    theme: Theme = ThemeProvider.LocalTheme.current,
) {
    // The when covers every IconSize, so a new size constant does not compile until it is given a
    // resource here; for example, Large loads largeRes.
    val res = when (size) {
        IconSize.Small -> icon.smallRes
        IconSize.Standard -> icon.standardRes
        IconSize.Large -> icon.largeRes
        IconSize.Jumbo -> icon.jumboRes
    }
    Icon(
        painter = painterResource(res),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = ComposeColors.toComposeColor(color, theme),
    )
}
