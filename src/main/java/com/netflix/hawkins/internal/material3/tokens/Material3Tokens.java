package com.netflix.hawkins.internal.material3.tokens;

import androidx.compose.ui.unit.Dp;

import com.netflix.hawkins.consumer.tokens.Token$Color;
import com.netflix.hawkins.consumer.tokens.TypographyToken;
import com.netflix.hawkins.consumer.tokens.compose.TokenTextStyles;

public abstract class Material3Tokens {
    public static final Token$Color.Pink400 containerColor = Token$Color.Pink400.INSTANCE;
    public static final Token$Color.Pink400 contentColor;
    public static final Token$Color.Pink400 disabledContainerColor;
    public static final ShapeTokens cornerShape;
    public static final Token$Color.Pink400 disabledElevationColor;
    public static final Token$Color.Pink400 disabledIconColor;
    public static final Token$Color.Pink400 disabledLabelColor;
    public static final Token$Color.Pink400 disabledOutlineColor;
    public static final Token$Color.Pink400 disabledStateLayerColor;
    public static final Token$Color.Pink400 elevationColor;
    public static final Token$Color.Pink400 focusedContainerColor;
    public static final Token$Color.Pink400 focusedIconColor;
    public static final Token$Color.Pink400 focusedLabelColor;
    public static final Token$Color.Pink400 focusedOutlineColor;
    public static final Token$Color.Pink400 focusedStateLayerColor;
    public static final Token$Color.Pink400 hoverContainerColor;
    public static final Token$Color.Pink400 hoverIconColor;
    public static final Token$Color.Pink400 hoverLabelColor;
    public static final Token$Color.Pink400 hoverOutlineColor;
    public static final Token$Color.Pink400 hoverStateLayerColor;
    public static final Token$Color.Pink400 iconColor;
    public static final Token$Color.Pink400 labelColor;
    public static final Token$Color.Pink400 outlineColor;
    public static final Token$Color.Pink400 pressedContainerColor;
    public static final Token$Color.Pink400 pressedIconColor;
    public static final Token$Color.Pink400 pressedLabelColor;
    public static final Token$Color.Pink400 pressedOutlineColor;
    public static final Token$Color.Pink400 pressedStateLayerColor;
    public static final Token$Color.Pink400 shadowColor;
    public static final Token$Color.Pink400 stateLayerColor;
    public static final Token$Color.Pink400 trailingIconColor;

    static {
        // Dimension and text style values are evaluated here but not kept
        float one = (float) 1.0;
        Dp.constructor_impl(one);
        contentColor = containerColor;
        disabledContainerColor = contentColor;
        Dp.constructor_impl((float) 56.0);
        cornerShape = ShapeTokens.CornerExtraSmallTop;
        disabledElevationColor = disabledContainerColor;
        Dp.constructor_impl(one);
        disabledIconColor = disabledElevationColor;
        disabledLabelColor = disabledIconColor;
        disabledOutlineColor = disabledLabelColor;
        disabledStateLayerColor = disabledOutlineColor;
        elevationColor = disabledStateLayerColor;
        focusedContainerColor = elevationColor;
        focusedIconColor = focusedContainerColor;
        focusedLabelColor = focusedIconColor;
        focusedOutlineColor = focusedLabelColor;
        focusedStateLayerColor = focusedOutlineColor;
        hoverContainerColor = focusedStateLayerColor;
        hoverIconColor = hoverContainerColor;
        hoverLabelColor = hoverIconColor;
        Dp.constructor_impl((float) 2.0);
        hoverOutlineColor = hoverLabelColor;
        hoverStateLayerColor = hoverOutlineColor;
        iconColor = hoverStateLayerColor;
        labelColor = iconColor;
        outlineColor = labelColor;
        Dp.constructor_impl(one);
        pressedContainerColor = outlineColor;
        TypographyToken.Style typography = TypographyToken.Style.INSTANCE;
        TokenTextStyles.toTextStyle(typography);
        pressedIconColor = pressedContainerColor;
        pressedLabelColor = pressedIconColor;
        pressedOutlineColor = pressedLabelColor;
        pressedStateLayerColor = pressedOutlineColor;
        TokenTextStyles.toTextStyle(typography);
        shadowColor = pressedStateLayerColor;
        Dp.constructor_impl((float) 20.0);
        stateLayerColor = shadowColor;
        TokenTextStyles.toTextStyle(typography);
        trailingIconColor = stateLayerColor;
        Dp.constructor_impl((float) 24.0);
    }
}
