/*
 * Wraps a result by its __typename with an optional LeaderboardFragment branch. Two instances are
 * equal only when both the type name and the branch match.
 */
package com.netflix.nfgsdk.internal.graphql.data

public class NgpLeaderboard7(
  public val __typename: String,
  public val onNGPLeaderboard: LeaderboardFragment?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpLeaderboard7) return false
    if (__typename != other.__typename) return false
    if (onNGPLeaderboard != other.onNGPLeaderboard) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // A null branch adds 0, so the hash is then 31 times the type name's hash.
    result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String = "NgpLeaderboard(" +
      "__typename=$__typename, " +
      "onNGPLeaderboard=$onNGPLeaderboard)"
}
