/*
 * Carries only a __typename; toString prints it under an OnNGPStat_ prefixed type name.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class UnknownStatDefinitionError(
    val __typename: String
) {
    override fun toString(): String = "OnNGPStat_UnknownStatDefinitionError(__typename=$__typename)"
}
