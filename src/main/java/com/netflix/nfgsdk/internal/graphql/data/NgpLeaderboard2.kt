/*
 * Pairs __typename with an optional leaderboard payload; toString labels the object NgpLeaderboard
 * rather than its class name.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class NgpLeaderboard2(
    val __typename: String,
    val onNGPLeaderboard: NgpLeaderboard3?
) {
    override fun toString(): String =
        "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
}
