/*
 * Pairs a GraphQL __typename with a LeaderboardEntries fragment; as a data class, its equality and
 * hashing cover both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

data class MoreEntries(
    val __typename: String,
    val leaderboardEntries: LeaderboardEntries,
) {
  override fun toString(): String =
      "MoreEntries(__typename=$__typename, leaderboardEntries=$leaderboardEntries)"
}
