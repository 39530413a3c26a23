/*
 * Holds one leaderboard row: position, rank, an untyped statValue and the Player the row belongs
 * to, all non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

public data class LeaderboardEntry(
  @JvmField
  public val position: Int,
  @JvmField
  public val rank: Int,
  @JvmField
  public val statValue: Any,
  @JvmField
  public val player: Player
) : Fragment.Data
