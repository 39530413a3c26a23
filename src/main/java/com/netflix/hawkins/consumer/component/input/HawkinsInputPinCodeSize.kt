package com.netflix.hawkins.consumer.component.input

/**
 * The size of the PIN-code boxes.
 */
enum class HawkinsInputPinCodeSize {
    Standard,
    Small,
}
