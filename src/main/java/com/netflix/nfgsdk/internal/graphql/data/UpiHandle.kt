/*
 * Models the result of a UPI set-handle call as a GraphQL union. typename names the concrete
 * response type. Each possible shape, one success and three errors (validation, moderation,
 * unavailable), has its own nullable field. Callers tell the outcomes apart by checking typename
 * or by seeing which branch field is non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class UpiHandle(
    val typename: String,
    val onUPISetHandleSuccess: HandleData?,
    val onUPIHandleValidationError: UpiHandleValidationError?,
    val onUPIHandleModerationError: OnUPIHandleModerationError?,
    val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?
) {
    /**
     * Prints under the UpiSetHandle label and lists all four branch fields, including null ones.
     */
    override fun toString(): String =
        "UpiSetHandle(__typename=$typename, onUPISetHandleSuccess=$onUPISetHandleSuccess, onUPIHandleValidationError=$onUPIHandleValidationError" +
            ", onUPIHandleModerationError=$onUPIHandleModerationError, onUPIHandleUnavailableError=$onUPIHandleUnavailableError)"
}
