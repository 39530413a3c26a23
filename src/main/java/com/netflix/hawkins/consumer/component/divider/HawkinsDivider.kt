package com.netflix.hawkins.consumer.component.divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.hawkins.consumer.tokens.compose.ThemeProvider

/**
 * How strongly a divider stands out: each emphasis has its divider border token.
 */
enum class DividerEmphasis(val color: Token.Color) {
    Low(Token.Color.DividerBorderLow),
    High(Token.Color.DividerBorderHigh),
}

/**
 * A horizontal rule in the divider border colour of [emphasis], unless [color] is given.
 */
@Composable
fun HawkinsDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    emphasis: DividerEmphasis = DividerEmphasis.Low,
    color: Token.Color = emphasis.color,
    theme: Theme = ThemeProvider.LocalTheme.current,
) {
    HorizontalDivider(
        modifier = modifier,
        thickness = thickness,
        color = ComposeColors.toComposeColor(color, theme),
    )
}
