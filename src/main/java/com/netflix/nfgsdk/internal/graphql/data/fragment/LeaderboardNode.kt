/*
 * Holds one leaderboard entry with its GraphQL type name; toString labels it "Node".
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment


data class LeaderboardNode(
    val __typename: String,
    val leaderboardEntry: StatEntry,
) {
    override fun toString(): String =
        "Node(__typename=${__typename}, leaderboardEntry=$leaderboardEntry)"
}
