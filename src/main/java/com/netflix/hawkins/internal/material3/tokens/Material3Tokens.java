/*
 * Holds the color and shape tokens for one component's states as static constants. Every color
 * field, whether for the enabled, disabled, focused, hover or pressed state, ends up referring to
 * the single Token.Color.Pink400 instance, and the corner shape is
 * ShapeTokens.CornerExtraSmallTop. The class has only static members and, being abstract, cannot
 * be instantiated itself.
 */
package com.netflix.hawkins.internal.material3.tokens;

import com.netflix.hawkins.consumer.tokens.Token;

public abstract class Material3Tokens {
    /**
     * Root of the chain in the static block: every other color field is assigned, step by step,
     * from this one, so changing this initializer changes all thirty color fields at once.
     */
    public static final Token.Color.Pink400 containerColor = Token.Color.Pink400.INSTANCE;
    public static final Token.Color.Pink400 contentColor;
    public static final Token.Color.Pink400 disabledContainerColor;
    /**
     * The only field not of the color type; it is set in the middle of the static block but takes
     * part in no chain.
     */
    public static final ShapeTokens cornerShape;
    public static final Token.Color.Pink400 disabledElevationColor;
    public static final Token.Color.Pink400 disabledIconColor;
    public static final Token.Color.Pink400 disabledLabelColor;
    public static final Token.Color.Pink400 disabledOutlineColor;
    public static final Token.Color.Pink400 disabledStateLayerColor;
    public static final Token.Color.Pink400 elevationColor;
    public static final Token.Color.Pink400 focusedContainerColor;
    public static final Token.Color.Pink400 focusedIconColor;
    public static final Token.Color.Pink400 focusedLabelColor;
    public static final Token.Color.Pink400 focusedOutlineColor;
    public static final Token.Color.Pink400 focusedStateLayerColor;
    public static final Token.Color.Pink400 hoverContainerColor;
    public static final Token.Color.Pink400 hoverIconColor;
    public static final Token.Color.Pink400 hoverLabelColor;
    public static final Token.Color.Pink400 hoverOutlineColor;
    public static final Token.Color.Pink400 hoverStateLayerColor;
    public static final Token.Color.Pink400 iconColor;
    public static final Token.Color.Pink400 labelColor;
    public static final Token.Color.Pink400 outlineColor;
    public static final Token.Color.Pink400 pressedContainerColor;
    public static final Token.Color.Pink400 pressedIconColor;
    public static final Token.Color.Pink400 pressedLabelColor;
    public static final Token.Color.Pink400 pressedOutlineColor;
    public static final Token.Color.Pink400 pressedStateLayerColor;
    public static final Token.Color.Pink400 shadowColor;
    public static final Token.Color.Pink400 stateLayerColor;
    public static final Token.Color.Pink400 trailingIconColor;

    static {
        // Each assignment copies the field assigned just before it, so the order matters. Java
        // rejects reading a blank static final by simple name before it is definitely assigned, so
        // moving a line above its source stops the class from compiling.
        contentColor = containerColor;
        disabledContainerColor = contentColor;
        cornerShape = ShapeTokens.CornerExtraSmallTop;
        disabledElevationColor = disabledContainerColor;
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
        hoverOutlineColor = hoverLabelColor;
        hoverStateLayerColor = hoverOutlineColor;
        iconColor = hoverStateLayerColor;
        labelColor = iconColor;
        outlineColor = labelColor;
        pressedContainerColor = outlineColor;
        pressedIconColor = pressedContainerColor;
        pressedLabelColor = pressedIconColor;
        pressedOutlineColor = pressedLabelColor;
        pressedStateLayerColor = pressedOutlineColor;
        shadowColor = pressedStateLayerColor;
        stateLayerColor = shadowColor;
        // Last link: after this line all thirty color fields hold the same Pink400 instance, so an
        // identity comparison between any two of them is true.
        trailingIconColor = stateLayerColor;
    }
}
