/*
 * Builds the default DefaultMarkdownStyles inside composition. Heading levels 1 to 6 map to
 * typography tokens, running from large header down to heavy body text. The link style is
 * underlined and colored by a token picked from type and resolved against theme. Bold is left
 * null, so the renderer falls back to plain bold weight.
 */
package com.netflix.hawkins.consumer.component.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import com.netflix.hawkins.consumer.component.textlink.TextLinkStyle
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.hawkins.consumer.tokens.compose.ThemeProvider
import com.netflix.hawkins.consumer.tokens.compose.TokenTextStyles

/**
 * theme defaults to the value of ThemeProvider.LocalTheme in the current composition.
 */
@Composable
fun rememberMarkdownStyles(
    theme: Theme = ThemeProvider.LocalTheme.current,
    type: TextLinkStyle = TextLinkStyle.Primary
): DefaultMarkdownStyles {
    val heading1 = TokenTextStyles.toTextStyle(TypographyToken.HeaderLarge)

    val heading2 = TokenTextStyles.toTextStyle(TypographyToken.HeaderStandard)

    val heading3 = TokenTextStyles.toTextStyle(TypographyToken.SubheaderLarge)

    val heading4 = TokenTextStyles.toTextStyle(TypographyToken.SubheaderStandardHeavy)

    val heading5 = TokenTextStyles.toTextStyle(TypographyToken.SubheaderStandard)

    val heading6 = TokenTextStyles.toTextStyle(TypographyToken.BodyStandardHeavy)

    // The when has no else branch, so adding a TextLinkStyle case stops this from compiling until
    // that case is mapped to a color token.
    val linkStyle = SpanStyle(
        color = ComposeColors.toComposeColor(
            token = when (type) {
                TextLinkStyle.Primary -> Token.Color.TextLinkForegroundPrimary
                TextLinkStyle.Secondary -> Token.Color.TextLinkForegroundSecondary
            },
            theme = theme
        ),
        textDecoration = TextDecoration.Underline
    )

    // A new instance is built on every call. The internal constructor can be called here because
    // this code is in the same module.
    return DefaultMarkdownStyles(
        heading1 = heading1,
        heading2 = heading2,
        heading3 = heading3,
        heading4 = heading4,
        heading5 = heading5,
        heading6 = heading6,
        boldStyle = null,
        linkStyle = linkStyle
    )
}
