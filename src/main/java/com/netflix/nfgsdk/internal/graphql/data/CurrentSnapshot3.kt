/*
 * Wraps a SnapshotLite fragment together with the GraphQL type name it came with; neither value
 * may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotLite

data class CurrentSnapshot3(
  val __typename: String,
  val snapshotLite: SnapshotLite
) {
  override fun toString(): String = "CurrentSnapshot1(__typename=$__typename, snapshotLite=$snapshotLite)"
}
