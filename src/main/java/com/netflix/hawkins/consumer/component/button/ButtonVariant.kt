package com.netflix.hawkins.consumer.component.button

/**
 * The colour scheme of a Hawkins button.
 */
enum class ButtonVariant {
    Primary,
    Secondary,
    Tertiary,
    Supplemental,
    Brand,
}
