/*
 * Pairs a __typename with a required LocValue; toString prints both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class LocValueDescription(
    val __typename: String,
    val locValue: LocValue
) {
    override fun toString(): String = "Description(__typename=$__typename, locValue=$locValue)"
}
