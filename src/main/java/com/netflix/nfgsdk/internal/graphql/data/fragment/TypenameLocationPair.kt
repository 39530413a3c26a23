/*
 * Pairs a required __typename string with a LocValue, using value equality.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class TypenameLocationPair(
    val __typename: String,
    val locValue: LocValue,
) {
    override fun toString(): String = "Label(__typename=$__typename, locValue=$locValue)"
}
