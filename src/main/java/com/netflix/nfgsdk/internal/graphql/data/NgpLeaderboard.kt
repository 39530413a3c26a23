/*
 * Holds a leaderboard's name and its optional top entries, with value equality over both.
 */
package com.netflix.nfgsdk.internal.graphql.data

class NgpLeaderboard(
    val name: String,
    val topEntries: LeaderboardEntry2?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpLeaderboard) return false
        if (name != other.name) return false
        if (topEntries != other.topEntries) return false

        return true
    }

    /**
     * Combines with multiplier 31, and a null `topEntries` adds 0.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (topEntries?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String = "OnNGPLeaderboard(name=$name, topEntries=$topEntries)"
}
