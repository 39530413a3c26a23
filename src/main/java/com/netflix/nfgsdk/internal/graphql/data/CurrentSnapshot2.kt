/*
 * Pairs a Snapshot fragment with the GraphQL type name it was returned under, and toString labels
 * it CurrentSnapshot.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot

data class CurrentSnapshot2(
  val __typename: String,
  val snapshot: Snapshot,
) {
  override fun toString(): String = "CurrentSnapshot(__typename=$__typename, snapshot=$snapshot)"
}
