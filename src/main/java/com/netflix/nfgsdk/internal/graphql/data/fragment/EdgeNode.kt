/*
 * Pairs a __typename with optional PinotSectionData; toString prints both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

// model for edges -> nodes
data class EdgeNode(
    val __typename: String,
    val pinotSectionData: PinotSectionData?,
) {
    override fun toString(): String =
        "Node(__typename=$__typename, pinotSectionData=$pinotSectionData)"
}
