/*
 * Pairs a GraphQL __typename with a required BasicImage value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Icon(
    val __typename: String,
    val basicImage: BasicImage
)
