package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

public class PlayerCentricEntries(
  public val __typename: String,
  public val leaderboardEntries: LeaderboardEntries?
) {
  /**
   * Equal only when typename and fragment both match. A null leaderboardEntries equals only
   * another null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PlayerCentricEntries) return false
    if (__typename != other.__typename) return false
    if (leaderboardEntries != other.leaderboardEntries) return false
    return true
  }

  /**
   * With a typename hash of 3 and a null fragment, the result is 3 * 31 = 93.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = result * 31 + (leaderboardEntries?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "PlayerCentricEntries(__typename=$__typename, leaderboardEntries=$leaderboardEntries)"
}
