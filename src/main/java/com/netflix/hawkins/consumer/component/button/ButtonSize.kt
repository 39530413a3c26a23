package com.netflix.hawkins.consumer.component.button

/**
 * The size of a Hawkins button.
 */
enum class ButtonSize {
    Small,
    Standard,
    Large,
}
