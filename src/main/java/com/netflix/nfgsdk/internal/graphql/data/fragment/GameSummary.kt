/*
 * Fragment data summarising a game: ids, a nullable title, a nullable list of nullable tags, and a
 * required content advisory and sub-game info.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

public data class GameSummary(
  public val __typename: String,
  public val gameId: Int,
  public val unifiedEntityId: String,
  public val title: String?,
  public val tags: List<Tag?>?,
  public val gameContentAdvisory: GameContentAdvisory,
  public val subGameInfo: SubGameInfo,
) : Fragment.Data
