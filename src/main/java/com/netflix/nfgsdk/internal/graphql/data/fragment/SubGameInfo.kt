package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * The sub-game fragment of a Game (SubGameSelections): its nullable subGame.
 */
data class SubGameInfo(
  val subGame: SubGame?,
) : Fragment.Data
