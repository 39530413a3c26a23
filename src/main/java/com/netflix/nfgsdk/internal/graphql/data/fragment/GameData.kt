package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Fragment data read by GameDataFragmentAdapter: the one optional game of the selection.
 */
data class GameData(
  val game: Game?,
) : Fragment.Data
