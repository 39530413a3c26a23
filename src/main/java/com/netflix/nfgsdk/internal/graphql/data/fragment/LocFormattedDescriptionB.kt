package com.netflix.nfgsdk.internal.graphql.data.fragment

data class LocFormattedDescriptionB(
    val __typename: String,
    val locFormattedValue: EntityPayload
) {
    /**
     * Logs show this as "Description2", not as the class name.
     */
    override fun toString(): String =
        "Description2(__typename=$__typename, locFormattedValue=$locFormattedValue)"
}
