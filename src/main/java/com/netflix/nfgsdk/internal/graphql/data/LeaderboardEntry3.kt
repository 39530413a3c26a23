/*
 * Holds a name and an optional MoreEntries value, with structural equality and a hash over both.
 */
package com.netflix.nfgsdk.internal.graphql.data

class LeaderboardEntry3(
  val name: String,
  val moreEntries: MoreEntries?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardEntry3) return false
    if (name != other.name) return false
    if (moreEntries != other.moreEntries) return false

    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    // Absent moreEntries contributes 0, so the hash is name's hash times 31.
    result = 31 * result + (moreEntries?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "OnNGPLeaderboard(name=$name, moreEntries=$moreEntries)"
  }
}
