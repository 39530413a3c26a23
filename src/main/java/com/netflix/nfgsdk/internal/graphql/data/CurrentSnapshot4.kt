/*
 * Wraps a Snapshot fragment with its GraphQL __typename, and toString prints it under the
 * CurrentSnapshot label.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot

data class CurrentSnapshot4(
  val __typename: String,
  val snapshot: Snapshot,
) {
  override fun toString(): String =
      "CurrentSnapshot(__typename=${__typename}, snapshot=${snapshot})"
}
