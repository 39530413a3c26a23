/*
 * Pairs a GraphQL __typename with a nullable NGPLeaderboard summary; toString prints
 * NgpLeaderboard.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class Leaderboard2(
    val typename: String,
    val onNGPLeaderboard: ProfileSummary?
) {
    override fun toString(): String = "NgpLeaderboard(__typename=$typename, onNGPLeaderboard=$onNGPLeaderboard)"
}
