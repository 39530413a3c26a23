/*
 * Draws a full-width, tappable sheet row: a leading icon followed by a label, on a rounded card
 * whose colors and ripple come from the given Hawkins theme. ButtonFullForSheet reads every color
 * from Token values through that theme and puts the ripple in place with rippleTheme before
 * drawing the card. The preview functions wrap ButtonFullForSheet in a themed backdrop, in dark
 * and light themes and with short or long text.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconComponent
import com.netflix.hawkins.consumer.component.icon.IconSize
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.ThemeProvider
import com.netflix.hawkins.consumer.tokens.compose.toComposeColor

/**
 * Label shared by the dark and light previews.
 */
private val previewText: String = ElevationTokens.decode("")

/**
 * Label used by the long-text preview, which shows how the row wraps over several lines.
 */
private val longTextPreviewText: String = ElevationTokens.decode("")

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun ButtonFullForSheet(
  text: String,
  icon: HawkinsIcon,
  modifier: Modifier = Modifier,
  theme: Theme = ThemeProvider.LocalTheme.current,
  onClick: () -> Unit = {},
) {
  // The ripple setting applies only inside this block, so the card's press ripple uses the
  // tertiary ripple token and other components keep their own ripple.
  CompositionLocalProvider(LocalRippleConfiguration provides rippleTheme(theme, Token.Color.ButtonSurfaceTertiaryRipple)) {
    // fillMaxWidth is chained after the caller's modifier. The Button role makes accessibility
    // services announce the card as a button.
    Card(modifier = modifier.fillMaxWidth().semantics {
        role = Role.Button
      }, onClick = onClick, shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = Token.Color.ButtonSurfaceTertiary.toComposeColor(theme))) {
      Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // The content description is null because the text next to the icon already labels the
        // row.
        HawkinsIconComponent(icon, null, theme = theme, size = IconSize.Standard, color = Token.Color.ButtonForegroundTertiary)
        Spacer(modifier = Modifier.width(12.dp))
        // Text is capped at three lines, so longer labels are cut off at that point instead of
        // growing the card further.
        HawkinsText(text, Modifier.align(Alignment.CenterVertically), Token.Color.ButtonForegroundTertiary, theme, TypographyToken.BodyStandardHeavy, maxLines = 3)
      }
    }
  }
}

@Composable
public fun ButtonFullForSheetDarkPreview() {
  ButtonFullForSheetPreview(Theme.Dark, previewText)
}

@Composable
public fun ButtonFullForSheetLightPreview() {
  ButtonFullForSheetPreview(Theme.Light, previewText)
}

@Composable
public fun ButtonFullForSheetLongTextDarkPreview() {
  ButtonFullForSheetPreview(Theme.Dark, longTextPreviewText)
}

@Composable
public fun ButtonFullForSheetPreview(
  theme: Theme,
  text: String,
  modifier: Modifier = Modifier,
) {
  // The SurfaceMid backdrop shows the tertiary button surface against a sheet-like background in
  // each theme.
  Box(modifier = modifier.background(Token.Color.SurfaceMid.toComposeColor(theme))) {
    ButtonFullForSheet(text, HawkinsIcon.PencilIcon, theme = theme)
  }
}

@OptIn(ExperimentalMaterial3Api::class)
public fun rippleTheme(
  theme: Theme,
  color: Token.Color,
): RippleConfiguration {
  // The token is resolved for the current theme, so one token gives different colors in dark and
  // light themes.
  val rippleColor: Color = color.toComposeColor(theme)
  // The base color is made fully opaque, and the per-state alphas set how strong the ripple is.
  // Dragged is 0.16, hovered is 0.08, and focused and pressed reuse the token's own alpha. For
  // example, a token alpha of 0.2 draws the pressed ripple at 0.2.
  return RippleConfiguration(
    color = rippleColor.copy(alpha = 1.0f),
    rippleAlpha = RippleAlpha(0.16f, rippleColor.alpha, 0.08f, rippleColor.alpha),
  )
}
