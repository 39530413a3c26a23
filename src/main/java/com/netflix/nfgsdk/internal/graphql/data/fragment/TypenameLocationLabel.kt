/*
 * Pairs a required __typename string with a LocValue, compared by value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class TypenameLocationLabel(
    val __typename: String,
    val locValue: LocValue,
) {
    override fun toString(): String = "Label2(__typename=$__typename, locValue=$locValue)"
}
