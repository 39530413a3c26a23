package com.netflix.hawkins.consumer.component.icon

/**
 * The four drawn sizes of a Hawkins icon.
 */
enum class IconSize {
    Small,
    Standard,
    Large,
    Jumbo,
}
