package com.netflix.hawkins.consumer.component.input

/**
 * Height class of a text input: Medium is the standard field, Small the compact one.
 */
enum class InputSize {
    Small,
    Medium,
}
