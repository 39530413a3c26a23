package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.netflix.nfgsdk.internal.graphql.data.LeaderboardEntry2

data class LeaderboardNode(
    val __typename: String,
    val leaderboardEntry: LeaderboardEntry2,
) {
    /**
     * Logs as Node(...), not LeaderboardNode, so search the logs by that label.
     */
    override fun toString(): String =
        "Node(__typename=${__typename}, leaderboardEntry=$leaderboardEntry)"
}
