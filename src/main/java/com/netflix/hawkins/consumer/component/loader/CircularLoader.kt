package com.netflix.hawkins.consumer.component.loader

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.hawkins.consumer.tokens.compose.ThemeProvider

/**
 * A circular indeterminate loader in the loader surface colour of [colorStyle].
 */
@Composable
fun CircularLoader(
    modifier: Modifier = Modifier,
    theme: Theme = ThemeProvider.LocalTheme.current,
    colorStyle: LoaderColorStyle = LoaderColorStyle.Brand,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
) {
    // The color is recomputed only when the style or theme changes.
    val loaderColor = remember(colorStyle, theme) {
        when (colorStyle) {
            LoaderColorStyle.Brand -> ComposeColors.toComposeColor(Token.Color.LoaderSurfaceAndroidBrand, theme)
            LoaderColorStyle.Standard -> ComposeColors.toComposeColor(Token.Color.LoaderSurfaceAndroid, theme)
        }
    }
    if (LocalInspectionMode.current) {
        // Previews get a fixed progress value instead of the animated indicator.
        CircularProgressIndicator(progress = { 0.75f }, modifier = modifier, color = loaderColor, strokeWidth = strokeWidth)
    } else {
        CircularProgressIndicator(modifier = modifier, color = loaderColor, strokeWidth = strokeWidth)
    }
}
