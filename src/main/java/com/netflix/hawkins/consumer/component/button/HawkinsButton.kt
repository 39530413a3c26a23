/*
 * Works out an icon button's look from design tokens: the variant chooses one set of four Material
 * colors and one ripple color, the size enum becomes a fixed diameter, and the results go to
 * ButtonContent. The ripple is not passed as an argument but provided through
 * LocalRippleConfiguration around the ButtonContent call, so the Material Button inside picks it
 * up from composition. The file-level opt-in covers that configuration local, which Material 3
 * marks experimental. Theme defaults to the ThemeProvider composition local, so callers normally
 * pass only the variant, click handler, icon and label.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.hawkins.consumer.component.button

import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.ripple.HawkinsRippleTheme
import com.netflix.hawkins.consumer.component.ripple.RippleColor
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors
import com.netflix.hawkins.consumer.tokens.compose.ThemeProvider

/**
 * This Hawkins Button composable consumes HawkinsTokens
 *
 * @param type type of the button
 * @param onClick what happens when the button is clicked
 * @param icon the icon displayed in the button
 * @param label the label of the button, used as the icon's content description
 * @param modifier the button modifier
 * @param theme light or dark scheme
 * @param size small,std,large
 * @param enabled if the button is active or disabled
 */
@Composable
fun HawkinsButton(
    type: ButtonVariant,
    onClick: () -> Unit,
    icon: HawkinsIcon,
    label: String?,
    modifier: Modifier = Modifier,
    theme: Theme = ThemeProvider.LocalTheme.current,
    size: ButtonSize = ButtonSize.Standard,
    enabled: Boolean = true
) {
    // Both values are declared unassigned and set in every branch of the when below. Because that
    // when over ButtonVariant has no else, adding a variant fails compilation until the new
    // variant gets its own colors and ripple.
    val color: ButtonColors
    val ripple: RippleColor
    when (type) {
        ButtonVariant.Primary -> {
            // The arguments are positional in buttonColors order: container, content, disabled
            // container, disabled content; Material switches to the last two itself when enabled
            // is false.
            color = ButtonDefaults.buttonColors(
                ComposeColors.toComposeColor(Token.Color.ButtonIconSurfacePrimary, theme),
                ComposeColors.toComposeColor(Token.Color.ButtonIconForegroundPrimary, theme),
                ComposeColors.toComposeColor(Token.Color.ButtonIconSurfacePrimaryDisabled, theme),
                ComposeColors.toComposeColor(
                    Token.Color.ButtonIconForegroundPrimaryDisabled,
                    theme
                ),
            )
            // Each branch pairs its colors with a ripple token of the same variant, and
            // RippleColor receives the theme so the token resolves in the same light or dark
            // scheme as the colors.
            ripple = RippleColor(theme, Token.Color.ButtonIconSurfacePrimaryRipple)
        }

        ButtonVariant.Secondary -> {
            color = ButtonDefaults.buttonColors(
                ComposeColors.toComposeColor(Token.Color.ButtonIconSurfaceSecondary, theme),
                ComposeColors.toComposeColor(Token.Color.ButtonIconForegroundSecondary, theme),
                ComposeColors.toComposeColor(
                    Token.Color.ButtonIconSurfaceSecondaryDisabled,
                    theme
                ),
                ComposeColors.toComposeColor(
                    Token.Color.ButtonIconForegroundSecondaryDisabled,
                    theme
                ),
            )
            ripple = RippleColor(theme, Token.Color.ButtonIconSurfaceSecondaryRipple)
        }

        ButtonVariant.Tertiary -> {
            color = ButtonDefaults.buttonColors(
                ComposeColors.toComposeColor(Token.Color.ButtonIconSurfaceTertiary, theme),
                ComposeColors.toComposeColor(Token.Color.ButtonIconForegroundTertiary, theme),
                ComposeColors.toComposeColor(Token.Color.ButtonIconSurfaceTertiary, theme),
                ComposeColors.toComposeColor(
                    Token.Color.ButtonIconForegroundTertiaryDisabled,
                    theme
                ),
            )
            ripple = RippleColor(theme, Token.Color.ButtonIconSurfaceTertiaryRipple)
        }

        ButtonVariant.Supplemental -> {
            color = ButtonDefaults.buttonColors(
                ComposeColors.toComposeColor(
                    Token.Color.ButtonIconSurfaceSupplemental,
                    theme
                ),
                ComposeColors.toComposeColor(
                    Token.Color.ButtonIconForegroundSupplemental,
                    theme
                ),
                ComposeColors.toComposeColor(
                    Token.Color.ButtonIconSurfaceSupplementalDisabled,
                    theme
                ),
                ComposeColors.toComposeColor(
                    Token.Color.ButtonIconStackedForegroundDisabled,
                    theme
                ),
            )
            ripple = RippleColor(theme, Token.Color.ButtonIconSurfaceSupplementalRipple)
        }

        ButtonVariant.Brand -> {
            color = ButtonDefaults.buttonColors(
                ComposeColors.toComposeColor(Token.Color.ButtonIconSurfaceBrand, theme),
                ComposeColors.toComposeColor(Token.Color.ButtonIconForegroundSupplemental, theme),
                ComposeColors.toComposeColor(
                    Token.Color.ButtonIconSurfaceBrandDisabled,
                    theme
                ),
                ComposeColors.toComposeColor(
                    Token.Color.ButtonIconForegroundSupplementalDisabled,
                    theme
                ),
            )
            ripple = RippleColor(theme, Token.Color.ButtonIconSurfaceBrandRipple)
        }
    }

    // The diameters are 32, 40 and 48 dp. ButtonContent also reads size to choose the icon size,
    // so picking Large changes only this value and leaves the icon at its standard size.
    val sizeDp = when (size) {
        ButtonSize.Small -> 32.dp
        ButtonSize.Standard -> 40.dp
        ButtonSize.Large -> 48.dp
    }

    // The ripple is supplied as a composition local rather than a parameter, so only the Button
    // composed inside this block sees HawkinsRippleTheme; ButtonContent must stay inside the
    // lambda for the ripple color to apply.
    CompositionLocalProvider(
        LocalRippleConfiguration provides HawkinsRippleTheme(
            ripple
        )
    ) {
        // A new ButtonContent is created on each recomposition and content() is called at once;
        // the object holds no state beyond these arguments.
        ButtonContent(
            modifier = modifier,
            sizeDp = sizeDp,
            type = type,
            enabled = enabled,
            theme = theme,
            onClick = onClick,
            colors = color,
            icon = icon,
            label = label,
            size = size
        ).content()
    }
}
