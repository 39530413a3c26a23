/*
 * Carries a GraphQL type name and an optional LeaderboardEntries fragment. The fragment may be
 * null, and toString then prints it as null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

data class PlayerCentricEntries(
  val __typename: String,
  val leaderboardEntries: LeaderboardEntries?
) {
  override fun toString(): String = "PlayerCentricEntries(__typename=$__typename, leaderboardEntries=$leaderboardEntries)"
}
