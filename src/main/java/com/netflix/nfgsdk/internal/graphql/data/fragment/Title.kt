/*
 * Holds a __typename and a LocValue; toString prints both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Title(
    val __typename: String,
    val locValue: LocValue,
) {
    override fun toString(): String =
        "Title(__typename=$__typename, locValue=$locValue)"
}
