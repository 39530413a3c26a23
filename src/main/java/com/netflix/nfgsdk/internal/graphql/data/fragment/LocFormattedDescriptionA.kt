/*
 * Holds a __typename with a required EntityPayload value; toString prints both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class LocFormattedDescriptionA(
    val __typename: String,
    val locFormattedValue: EntityPayload
) {
    override fun toString(): String =
        "Description1(__typename=$__typename, locFormattedValue=$locFormattedValue)"
}
