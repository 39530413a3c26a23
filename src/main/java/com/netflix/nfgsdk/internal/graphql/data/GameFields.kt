/*
 * Groups six fragments read from one game object, together with its __typename. Each property
 * holds a whole fragment rather than single values. toString lists them all under the OnGame
 * label.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.BillingFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameDetails
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameInstallation
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameRecommendation
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameSummary

/**
 * Read each property by its declared type: gameBillboard is a BillingFragment, gameTrailer a
 * GameRecommendation and gameArtwork an AccountFragment.
 */
data class GameFields(
  val __typename: String,
  val gameDetails: GameDetails,
  val gameSummary: GameSummary,
  val gameBillboard: BillingFragment,
  val gameTrailer: GameRecommendation,
  val gameInstallationInfo: GameInstallation,
  val gameArtwork: AccountFragment,
) {
  override fun toString(): String =
      "OnGame(__typename=${__typename}, gameDetails=${gameDetails}, gameSummary=${gameSummary}" +
          ", gameBillboard=${gameBillboard}, gameTrailer=${gameTrailer}" +
          ", gameInstallationInfo=${gameInstallationInfo}, gameArtwork=${gameArtwork})"
}
