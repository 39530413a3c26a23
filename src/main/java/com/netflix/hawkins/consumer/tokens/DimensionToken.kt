/*
 * Defines a fixed set of singleton spacing, corner-radius and border-width tokens. Each token
 * passes its kebab-case name up to Token and carries a Group tag and an integer value. Because the
 * class is sealed and every member is an object, the full set is known at compile time, so a
 * `when` over DimensionToken can be exhaustive. Many entries repeat the same numbers under
 * different component prefixes. Editing one entry leaves its look-alikes unchanged.
 */
package com.netflix.hawkins.consumer.tokens

/**
 * The group is kept private, so outside code sees only the name inherited from Token and the
 * value. The value is a bare Int with no unit attached, so each consumer decides how to scale it.
 */
public sealed class DimensionToken(
    name: String,
    private val group: Group,
    public val value: Int
) : Token(name) {
    /**
     * Every object declared in this class uses COMPONENT, so FOUNDATIONAL currently has no members
     * here.
     */
    public enum class Group {
        FOUNDATIONAL,
        COMPONENT,
    }

    /**
     * The empty companion still gives a receiver for extensions declared on
     * DimensionToken.Companion, which callers can then reach as DimensionToken.name.
     */
    public companion object {}

    /**
     * In the plain input family, default padding is 20 horizontal by 16 vertical. Small size drops
     * this to 16 by 12, and filled state uses 8 vertical, or 4 when it is also small.
     */
    public object InputSpaceValidationTop : DimensionToken(name = "input--space-validation-top", group = Group.COMPONENT, value = 6)
    public object InputSpaceBetweenAccessoryText : DimensionToken(name = "input--space-between-accessory-text", group = Group.COMPONENT, value = 8)
    public object InputBorderRadius : DimensionToken(name = "input--border-radius", group = Group.COMPONENT, value = 4)
    public object InputSpaceBetweenValidationIconMessage : DimensionToken(name = "input--space-between-validation-icon-message", group = Group.COMPONENT, value = 4)
    public object InputSpaceHorizontalSmall : DimensionToken(name = "input--space-horizontal-small", group = Group.COMPONENT, value = 16)
    public object InputBorderWidth : DimensionToken(name = "input--border-width", group = Group.COMPONENT, value = 1)
    public object InputSpaceHorizontal : DimensionToken(name = "input--space-horizontal", group = Group.COMPONENT, value = 20)
    public object InputSpaceVerticalSmall : DimensionToken(name = "input--space-vertical-small", group = Group.COMPONENT, value = 12)
    public object InputSpaceVertical : DimensionToken(name = "input--space-vertical", group = Group.COMPONENT, value = 16)
    public object InputSpaceVerticalFilled : DimensionToken(name = "input--space-vertical-filled", group = Group.COMPONENT, value = 8)
    public object InputSpaceVerticalFilledSmall : DimensionToken(name = "input--space-vertical-filled-small", group = Group.COMPONENT, value = 4)
    /**
     * The phone-number input copies the plain input values one for one, for example radius 4,
     * border width 1 and horizontal space 20. The two families stay equal only while both lists
     * are edited together.
     */
    public object InputPhoneNumberSpaceValidationTop : DimensionToken(name = "input-phone-number--space-validation-top", group = Group.COMPONENT, value = 6)
    public object InputPhoneNumberSpaceBetweenAccessoryText : DimensionToken(name = "input-phone-number--space-between-accessory-text", group = Group.COMPONENT, value = 8)
    public object InputPhoneNumberBorderRadius : DimensionToken(name = "input-phone-number--border-radius", group = Group.COMPONENT, value = 4)
    public object InputPhoneNumberSpaceBetweenValidationIconMessage : DimensionToken(name = "input-phone-number--space-between-validation-icon-message", group = Group.COMPONENT, value = 4)
    public object InputPhoneNumberSpaceHorizontalSmall : DimensionToken(name = "input-phone-number--space-horizontal-small", group = Group.COMPONENT, value = 16)
    public object InputPhoneNumberBorderWidth : DimensionToken(name = "input-phone-number--border-width", group = Group.COMPONENT, value = 1)
    public object InputPhoneNumberSpaceHorizontal : DimensionToken(name = "input-phone-number--space-horizontal", group = Group.COMPONENT, value = 20)
    public object InputPhoneNumberSpaceVerticalSmall : DimensionToken(name = "input-phone-number--space-vertical-small", group = Group.COMPONENT, value = 12)
    public object InputPhoneNumberSpaceVertical : DimensionToken(name = "input-phone-number--space-vertical", group = Group.COMPONENT, value = 16)
    public object InputPhoneNumberSpaceVerticalFilled : DimensionToken(name = "input-phone-number--space-vertical-filled", group = Group.COMPONENT, value = 8)
    public object InputPhoneNumberSpaceVerticalFilledSmall : DimensionToken(name = "input-phone-number--space-vertical-filled-small", group = Group.COMPONENT, value = 4)
    /**
     * Checkbox tokens cover only text and validation spacing. The 4 between the validation icon
     * and its message matches every input family here.
     */
    public object CheckboxSpaceBetweenText : DimensionToken(name = "checkbox--space-between-text", group = Group.COMPONENT, value = 4)
    public object CheckboxSpaceTextTop : DimensionToken(name = "checkbox--space-text-top", group = Group.COMPONENT, value = 10)
    public object CheckboxSpaceBetweenValidationIconMessage : DimensionToken(name = "checkbox--space-between-validation-icon-message", group = Group.COMPONENT, value = 4)
    /**
     * The text area shares most values with the input, but it puts 12 rather than 8 between the
     * accessory and the text. It has no small-size variants.
     */
    public object InputTextAreaSpaceValidationTop : DimensionToken(name = "input-text-area--space-validation-top", group = Group.COMPONENT, value = 6)
    public object InputTextAreaBorderRadius : DimensionToken(name = "input-text-area--border-radius", group = Group.COMPONENT, value = 4)
    public object InputTextAreaSpaceVerticalFilled : DimensionToken(name = "input-text-area--space-vertical-filled", group = Group.COMPONENT, value = 8)
    public object InputTextAreaSpaceBetweenValidationIconMessage : DimensionToken(name = "input-text-area--space-between-validation-icon-message", group = Group.COMPONENT, value = 4)
    public object InputTextAreaBorderWidth : DimensionToken(name = "input-text-area--border-width", group = Group.COMPONENT, value = 1)
    public object InputTextAreaSpaceHorizontal : DimensionToken(name = "input-text-area--space-horizontal", group = Group.COMPONENT, value = 20)
    public object InputTextAreaSpaceBetweenAccessoryText : DimensionToken(name = "input-text-area--space-between-accessory-text", group = Group.COMPONENT, value = 12)
    /**
     * The vertical space of 16 matches the default input, so a text area and an input placed side
     * by side get the same top and bottom padding.
     */
    public object InputTextAreaSpaceVertical : DimensionToken(name = "input-text-area--space-vertical", group = Group.COMPONENT, value = 16)

}
