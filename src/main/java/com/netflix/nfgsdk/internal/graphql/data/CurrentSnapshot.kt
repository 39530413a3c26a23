/*
 * Pairs a reply's type name with its Snapshot fragment data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot

data class CurrentSnapshot(
  val __typename: String,
  val snapshot: Snapshot,
)
