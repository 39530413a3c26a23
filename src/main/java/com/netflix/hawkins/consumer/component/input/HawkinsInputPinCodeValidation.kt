package com.netflix.hawkins.consumer.component.input

/**
 * The validation state of a PIN-code input: it picks the border colours and the message below.
 */
sealed class HawkinsInputPinCodeValidation(val message: String) {
    /** No validation: neutral borders and no message. */
    object Default : HawkinsInputPinCodeValidation("")

    class Error(message: String) : HawkinsInputPinCodeValidation(message)

    class Warning(message: String) : HawkinsInputPinCodeValidation(message)

    class Success(message: String) : HawkinsInputPinCodeValidation(message)
}
