/*
 * Holds a leaderboard result's __typename beside its nullable NGPLeaderboard-specific fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class NgpLeaderboard6(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard2?,
) {
    override fun toString(): String =
        "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
}
