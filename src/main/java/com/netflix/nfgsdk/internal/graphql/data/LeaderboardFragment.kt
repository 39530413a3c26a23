/*
 * Holds a leaderboard's name and the current player's entry, which may be null. Equals and
 * hashCode cover both fields, and toString prints under the label OnNGPLeaderboard.
 */
package com.netflix.nfgsdk.internal.graphql.data

public class LeaderboardFragment(
  public val name: String,
  public val currentPlayerEntry: CurrentPlayerEntry?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardFragment) return false
    if (name != other.name) return false
    if (currentPlayerEntry != other.currentPlayerEntry) return false
    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    // A missing entry adds 0, giving 31 * name.hashCode().
    result = 31 * result + (currentPlayerEntry?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String = "OnNGPLeaderboard(" +
      "name=$name, " +
      "currentPlayerEntry=$currentPlayerEntry)"
}
