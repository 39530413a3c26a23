/*
 * Builds themed buttons: two thin wrappers forward to ButtonIconsContent, which turns a variant,
 * size and enabled flag into colors, an optional border, a ripple color and a text style taken
 * from theme tokens. ButtonIconsContent then hands these values to ButtonBase. ButtonBase sets
 * composition locals for touch-target enforcement and ripple configuration, then renders
 * ButtonContent2 inside them. Every token is resolved against the theme parameter, which defaults
 * to the ambient ThemeProvider.LocalTheme, and the file-level opt-in allows the experimental
 * Material3 APIs used here.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.hawkins.consumer.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.ripple.HawkinsRippleTheme
import com.netflix.hawkins.consumer.component.ripple.RippleColor
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.hawkins.consumer.tokens.compose.TokenTextStyles
import com.netflix.hawkins.consumer.tokens.compose.ThemeProvider

@Composable
fun ButtonTextOnlyContent(
    variant: ButtonVariant,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    theme: Theme = ThemeProvider.LocalTheme.current,
    size: ButtonSize = ButtonSize.Standard,
    enabled: Boolean = true,
) {
    // No icons are passed, so startIcon and endIcon keep their null defaults.
    ButtonIconsContent(
        variant = variant,
        text = text,
        onClick = onClick,
        modifier = modifier,
        theme = theme,
        size = size,
        enabled = enabled,
    )
}

@Composable
fun ButtonLeadingIconContent(
    variant: ButtonVariant,
    text: String,
    onClick: () -> Unit,
    iconBefore: HawkinsIcon,
    modifier: Modifier = Modifier,
    theme: Theme = ThemeProvider.LocalTheme.current,
    size: ButtonSize = ButtonSize.Standard,
    enabled: Boolean = true,
) {
    // iconBefore is passed as startIcon, and endIcon stays null.
    ButtonIconsContent(
        variant = variant,
        text = text,
        onClick = onClick,
        modifier = modifier,
        theme = theme,
        size = size,
        startIcon = iconBefore,
        enabled = enabled,
    )
}

/**
 * Resolves all visual values up front so that ButtonBase only receives finished colors, border,
 * ripple and text style, and does no token lookups of its own.
 */
@Composable
fun ButtonIconsContent(
    variant: ButtonVariant,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    theme: Theme = ThemeProvider.LocalTheme.current,
    size: ButtonSize = ButtonSize.Standard,
    startIcon: HawkinsIcon? = null,
    endIcon: HawkinsIcon? = null,
    enabled: Boolean = true,
) {
    // Each variant supplies an enabled and a disabled color pair. Because this when is an
    // expression with no else branch, it compiles only while it covers every ButtonVariant, so
    // adding a variant forces a new branch here and in the ripple mapping below.
    val colors =
        when (variant) {
            ButtonVariant.Primary ->
                ButtonDefaults.buttonColors(
                    containerColor = ComposeColors.toComposeColor(Token.Color.ButtonSurfacePrimary, theme),
                    contentColor = ComposeColors.toComposeColor(Token.Color.ButtonForegroundPrimary, theme),
                    disabledContainerColor = ComposeColors.toComposeColor(Token.Color.ButtonSurfacePrimaryDisabled, theme),
                    disabledContentColor = ComposeColors.toComposeColor(Token.Color.ButtonForegroundPrimaryDisabled, theme),
                )
            ButtonVariant.Secondary ->
                ButtonDefaults.buttonColors(
                    containerColor = ComposeColors.toComposeColor(Token.Color.ButtonSurfaceSecondary, theme),
                    contentColor = ComposeColors.toComposeColor(Token.Color.ButtonForegroundSecondary, theme),
                    disabledContainerColor = ComposeColors.toComposeColor(Token.Color.ButtonSurfaceSecondaryDisabled, theme),
                    disabledContentColor = ComposeColors.toComposeColor(Token.Color.ButtonForegroundSecondaryDisabled, theme),
                )
            // The disabled container uses the same ButtonSurfaceTertiary token as the enabled one,
            // so for this variant only the content color changes when the button is disabled.
            ButtonVariant.Tertiary ->
                ButtonDefaults.buttonColors(
                    containerColor = ComposeColors.toComposeColor(Token.Color.ButtonSurfaceTertiary, theme),
                    contentColor = ComposeColors.toComposeColor(Token.Color.ButtonForegroundTertiary, theme),
                    disabledContainerColor = ComposeColors.toComposeColor(Token.Color.ButtonSurfaceTertiary, theme),
                    disabledContentColor = ComposeColors.toComposeColor(Token.Color.ButtonForegroundTertiaryDisabled, theme),
                )
            ButtonVariant.Supplemental ->
                ButtonDefaults.buttonColors(
                    containerColor = ComposeColors.toComposeColor(Token.Color.ButtonSurfaceSupplemental, theme),
                    contentColor = ComposeColors.toComposeColor(Token.Color.ButtonForegroundSupplemental, theme),
                    disabledContainerColor = ComposeColors.toComposeColor(Token.Color.ButtonSurfaceSupplementalDisabled, theme),
                    disabledContentColor = ComposeColors.toComposeColor(Token.Color.ButtonForegroundSupplementalDisabled, theme),
                )
            ButtonVariant.Brand ->
                ButtonDefaults.buttonColors(
                    containerColor = ComposeColors.toComposeColor(Token.Color.ButtonSurfaceBrand, theme),
                    contentColor = ComposeColors.toComposeColor(Token.Color.ButtonForegroundBrand, theme),
                    disabledContainerColor = ComposeColors.toComposeColor(Token.Color.ButtonSurfaceBrandDisabled, theme),
                    disabledContentColor = ComposeColors.toComposeColor(Token.Color.ButtonForegroundBrandDisabled, theme),
                )
        }

    // Only Supplemental gets a border. Its color is chosen here from enabled, whereas fill colors
    // are chosen later from the ButtonColors pairs. For any other variant the value is null,
    // meaning no border.
    val border =
        if (variant == ButtonVariant.Supplemental) {
            BorderStroke(
                1.dp,
                if (enabled) ComposeColors.toComposeColor(Token.Color.ButtonBorderSupplemental, theme) else ComposeColors.toComposeColor(Token.Color.ButtonBorderSupplementalDisabled, theme),
            )
        } else {
            null
        }

    // Small maps to ButtonTextSmall, and every other size, including the Standard default, falls
    // to ButtonText. A newly added size would get ButtonText unless it gets its own branch.
    val textStyle = when (size) {
        ButtonSize.Small -> TokenTextStyles.toTextStyle(TypographyToken.ButtonTextSmall)
        else -> TokenTextStyles.toTextStyle(TypographyToken.ButtonText)
    }

    // remember keeps one interaction source across recompositions, so press and hover state is not
    // reset when the button recomposes. It is created here and passed down rather than made inside
    // ButtonBase.
    val interactionSource = remember { MutableInteractionSource() }
    // The ripple token is picked per variant by a second when, for example Brand maps to
    // ButtonSurfaceBrandRipple, and is wrapped with the theme in RippleColor.
    ButtonBase(
        onClick = onClick,
        colors = colors,
        ripple = RippleColor(theme, when (variant) {
            ButtonVariant.Primary -> Token.Color.ButtonSurfacePrimaryRipple
            ButtonVariant.Secondary -> Token.Color.ButtonSurfaceSecondaryRipple
            ButtonVariant.Tertiary -> Token.Color.ButtonSurfaceTertiaryRipple
            ButtonVariant.Supplemental -> Token.Color.ButtonSurfaceSupplementalRipple
            ButtonVariant.Brand -> Token.Color.ButtonSurfaceBrandRipple
        }),
        border = border,
        textStyle = textStyle,
        size = size,
        enabled = enabled,
        text = text,
        interactionSource = interactionSource,
        modifier = modifier,
        startIcon = startIcon,
        endIcon = endIcon,
    )
}

/**
 * Takes already-resolved styling. Its text parameter is nullable, unlike the String required by
 * the wrappers above.
 */
@Composable
fun ButtonBase(
    onClick: () -> Unit,
    colors: ButtonColors,
    ripple: RippleColor,
    border: BorderStroke?,
    textStyle: TextStyle,
    size: ButtonSize,
    enabled: Boolean,
    text: String?,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
    startIcon: HawkinsIcon? = null,
    endIcon: HawkinsIcon? = null,
) {
    // Providing false for minimum interactive enforcement stops Material from enlarging the button
    // to its minimum touch-target size, so the button's size is governed by size and modifier. The
    // ripple configuration built from ripple applies to everything composed inside this block.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentEnforcement provides false,
        LocalRippleConfiguration provides HawkinsRippleTheme(ripple),
    ) {
        // ButtonContent2 is built and its Content called inside the provider lambda so that it
        // reads the overridden locals. Calling it outside the lambda would give it the ambient
        // defaults instead.
        ButtonContent2(
            modifier = modifier,
            size = size,
            onClick = onClick,
            enabled = enabled,
            colors = colors,
            border = border,
            interactionSource = interactionSource,
            startIcon = startIcon,
            endIcon = endIcon,
            text = text,
            textStyle = textStyle,
        ).Content()
    }
}
