package com.netflix.nfgsdk.internal.graphql.data.fragment

// model for a consent label
data class ConsentText(
    val __typename: String,
    val locValue: LocValue,
) {
    /**
     * Prints "Label" rather than ConsentText, so logs show that name.
     */
    override fun toString(): String =
        "Label(__typename=$__typename, locValue=$locValue)"
}
