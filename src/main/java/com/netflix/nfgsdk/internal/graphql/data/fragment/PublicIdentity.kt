/*
 * Pairs a GraphQL __typename with an optional handle.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class PublicIdentity(
  val __typename: String,
  val handle: Handle?,
)
