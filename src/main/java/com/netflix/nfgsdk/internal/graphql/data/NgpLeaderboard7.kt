package com.netflix.nfgsdk.internal.graphql.data

public class NgpLeaderboard7(
  public val __typename: String,
  public val onNgpLeaderboard: LeaderboardFragment?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpLeaderboard7) return false
    if (__typename != other.__typename) return false
    if (onNgpLeaderboard != other.onNgpLeaderboard) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (onNgpLeaderboard?.hashCode() ?: 0)
    return result
  }

  /**
   * toString prints "NgpLeaderboard", not the class name, so logs show that label rather than
   * NgpLeaderboard7.
   */
  public override fun toString(): String = "NgpLeaderboard(" +
      "__typename=$__typename, " +
      "onNgpLeaderboard=$onNgpLeaderboard)"
}
