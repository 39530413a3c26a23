/*
 * Wraps a previous leaderboard occurrence as a GraphQL `__typename` plus an optional
 * `NgpLeaderboard`, and compares and hashes on both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

class NgpLeaderboardPreviousOccurrence(
  val __typename: String,
  val onNGPLeaderboard: NgpLeaderboard?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpLeaderboardPreviousOccurrence) return false
        if (__typename != other.__typename) return false
        if (onNGPLeaderboard != other.onNGPLeaderboard) return false

        return true
    }

    /**
     * A null `onNGPLeaderboard` adds 0 after the type name's hash has been multiplied by 31.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String = "NgpLeaderboard_previousOccurrence(" +
        "__typename=$__typename, " +
        "onNGPLeaderboard=$onNGPLeaderboard" +
        ")"
}
