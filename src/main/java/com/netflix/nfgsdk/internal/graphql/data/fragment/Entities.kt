/*
 * Pairs a GraphQL __typename with its PinotEntityConnection.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Entities(
  val __typename: String,
  val pinotEntityConnection: PinotEntityConnection,
)
