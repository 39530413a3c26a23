package com.netflix.hawkins.consumer.component.loader;

import androidx.compose.material3.ProgressIndicatorDefaults;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.platform.InspectionModeKt;

import com.netflix.hawkins.consumer.tokens.Theme;
import com.netflix.hawkins.consumer.tokens.Token$Color;
import com.netflix.hawkins.consumer.tokens.compose.ComposeColors;
import com.netflix.hawkins.consumer.tokens.compose.ThemeProvider;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public abstract class CircularLoaderKt
{
    /**
     * Restart entry. Setting bit 0 of changed makes CircularLoader reuse the captured arguments
     * instead of recomputing defaults.
     */
    public static final Unit recomposeCircularLoader(Modifier modifier, Theme theme, LoaderColorStyle loaderColorStyle, float strokeWidth, int changed, int defaults, Composer composer, int ignoredChanged) {
        CircularLoader(modifier, theme, loaderColorStyle, strokeWidth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void CircularLoader(Modifier modifier, Theme theme, LoaderColorStyle loaderColorStyle, float strokeWidth, Composer composer, final int changed, final int defaults) {
        // Three bits per parameter record whether each argument changed since the last composition.
        int dirty = changed;
        final Composer startRestartGroup = composer.startRestartGroup(1185654536);
        // Defaults bits mark omitted arguments: 0x1 modifier, 0x2 theme, 0x4 style, 0x8
        // strokeWidth.
        final int modifierDefault = defaults & 0x1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 0x6;
            currentModifier = modifier;
        }
        else if ((changed & 0xE) == 0x0) {
            currentModifier = modifier;
            // For the modifier slot (bits 1-3), 4 means changed and 2 means unchanged. The theme,
            // style and stroke slots use the same values shifted by 3 each time: 32/16, 256/128,
            // 2048/1024.
            dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        }
        else {
            currentModifier = modifier;
        }
        Theme currentTheme;
        if ((changed & 0x70) == 0x0) {
            int themeFlag;
            // An omitted theme is never compared, because its value is read from LocalTheme later.
            if ((defaults & 0x2) == 0x0) {
                currentTheme = theme;
                if (startRestartGroup.changed(theme)) {
                    themeFlag = 32;
                }
                else {
                    themeFlag = 16;
                }
            }
            else {
                currentTheme = theme;
                themeFlag = 16;
            }
            dirty |= themeFlag;
        }
        else {
            currentTheme = theme;
        }
        final int styleDefault = defaults & 0x4;
        LoaderColorStyle currentStyle;
        if (styleDefault != 0) {
            dirty |= 0x180;
            currentStyle = loaderColorStyle;
        }
        else if ((changed & 0x380) == 0x0) {
            currentStyle = loaderColorStyle;
            dirty |= startRestartGroup.changed(loaderColorStyle) ? 256 : 128;
        }
        else {
            currentStyle = loaderColorStyle;
        }
        if ((changed & 0x1C00) == 0x0) {
            int strokeFlag;
            if ((defaults & 0x8) == 0 && startRestartGroup.changed(strokeWidth)) {
                strokeFlag = 2048;
            }
            else {
                strokeFlag = 1024;
            }
            dirty |= strokeFlag;
        }
        // Skips only if bit 0 is clear and every slot reads unchanged. With all four unchanged,
        // dirty is 0x2|0x10|0x80|0x400 = 0x492.
        if ((dirty & 0x16DB) == 0x492 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        }
        else {
            startRestartGroup.startDefaults();
            // On restart (bit 0 set) with valid defaults, the defaults already chosen are kept.
            // Only the slots of defaulted arguments are cleared.
            if ((changed & 0x1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((defaults & 0x2) != 0) {
                    dirty &= ~0x70;
                }
                dirty = (defaults & 0x8) != 0 ? dirty & ~0x1C00 : dirty;
            }
            else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier.Companion;
                }
                if ((defaults & 0x2) != 0) {
                    currentTheme = (Theme)startRestartGroup.consume(ThemeProvider.LocalTheme);
                    // The theme slot is cleared because the value came from the composition, not
                    // from the caller.
                    dirty &= ~0x70;
                }
                if (styleDefault != 0) {
                    currentStyle = LoaderColorStyle.Brand;
                }
                if ((defaults & 0x8) != 0) {
                    strokeWidth = ProgressIndicatorDefaults.INSTANCE.getCircularStrokeWidth_D9Ej5fM();
                    dirty &= ~0x1C00;
                }
            }
            startRestartGroup.endDefaults();
            startRestartGroup.startReplaceableGroup(1631409942);
            // The color is recomputed only when the style slot reads changed (256) or nothing is
            // remembered yet.
            final boolean styleChanged = (dirty & 0x380) == 256;
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (styleChanged || rememberedValue == Composer.Companion.getEmpty()) {
                final int ordinal = currentStyle.ordinal();
                long surfaceColor;
                // Ordinal 0 selects the brand surface token and ordinal 1 the plain one. Any other
                // ordinal throws.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    surfaceColor = ComposeColors.toComposeColor(Token$Color.LoaderSurfaceAndroid.INSTANCE, currentTheme);
                }
                else {
                    surfaceColor = ComposeColors.toComposeColor(Token$Color.LoaderSurfaceAndroidBrand.INSTANCE, currentTheme);
                }
                rememberedValue = Color.box_impl(surfaceColor);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            final long loaderColor = ((Color)rememberedValue).unbox_impl();
            startRestartGroup.endReplaceableGroup();
            if (startRestartGroup.consume(InspectionModeKt.getLocalInspectionMode()).booleanValue()) {
                // Previews get a fixed progress value instead of the animated indicator.
                startRestartGroup.startReplaceableGroup(-965597594);
                // Caller flags are remapped to this call's parameters. The modifier slot is
                // shifted up one slot, 0x6 covers the constant 0.75f, and the stroke slot stays at
                // 0x1C00. The value 48 (bits 4 and 5) makes 0L and 0 fall back to their defaults.
                ProgressIndicatorKt.CircularProgressIndicator_DUhRLBM(0.75f, currentModifier, loaderColor, strokeWidth, 0L, 0, startRestartGroup, (dirty << 3 & 0x70) | 0x6 | (dirty & 0x1C00), 48);
                startRestartGroup.endReplaceableGroup();
            }
            else {
                startRestartGroup.startReplaceableGroup(-965325352);
                // The stroke slot moves from 0x1C00 down to 0x380, the third parameter. The value
                // 24 (bits 3 and 4) makes 0L and 0 fall back to their defaults.
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(currentModifier, loaderColor, strokeWidth, 0L, 0, startRestartGroup, (dirty & 0xE) | (dirty >> 3 & 0x380), 24);
                startRestartGroup.endReplaceableGroup();
            }
        }
        final ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Resolved values are captured so a restart redraws with the same arguments. The
            // original changed and defaults are passed along with them.
            final Modifier scopeModifier = currentModifier;
            final Theme scopeTheme = currentTheme;
            final LoaderColorStyle scopeStyle = currentStyle;
            final float scopeStrokeWidth = strokeWidth;
            endRestartGroup.updateScope((restartComposer, restartChanged) -> recomposeCircularLoader(scopeModifier, scopeTheme, scopeStyle, scopeStrokeWidth, changed, defaults, restartComposer, restartChanged));
        }
    }
}
