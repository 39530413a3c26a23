/*
 * Pairs a GraphQL type name with an optional StatEntry fragment; leaderboardEntry may be null, and
 * toString then prints it as null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.StatEntry


data class CurrentPlayerEntry(
  val __typename: String,
  val leaderboardEntry: StatEntry?
) {
  override fun toString(): String = "CurrentPlayerEntry(__typename=$__typename, leaderboardEntry=$leaderboardEntry)"
}
