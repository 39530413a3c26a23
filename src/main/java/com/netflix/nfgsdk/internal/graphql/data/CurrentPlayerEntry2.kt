package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry2

public class CurrentPlayerEntry(
  public val __typename: String,
  public val leaderboardEntry: LeaderboardEntry2?
) {
  /**
   * Equal only when typename and fragment both match. A null leaderboardEntry equals only another
   * null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is CurrentPlayerEntry) return false
    if (__typename != other.__typename) return false
    if (leaderboardEntry != other.leaderboardEntry) return false
    return true
  }

  /**
   * With a typename hash of 2 and a null entry, the result is 2 * 31 = 62.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = result * 31 + (leaderboardEntry?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "CurrentPlayerEntry(__typename=$__typename, leaderboardEntry=$leaderboardEntry)"
}
