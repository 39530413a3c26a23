/*
 * Holds a public identity's GraphQL __typename and its nullable handle data.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class PublicIdentity(
    val typename: String,
    val handle: FullHandleData?
) {
    override fun toString(): String = "PublicIdentity(__typename=$typename, handle=$handle)"
}
