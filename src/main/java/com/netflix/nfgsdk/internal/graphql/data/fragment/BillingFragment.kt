package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that GameSummaryAdapter2 reads and writes.
 */
data class BillingFragment(
  val gameId: Int,
  val promoVideo: VideoWrapper?,
  val heroImageAsset: LandscapeHeroImageAsset?,
  val landscapeHeroImageAsset: SquareHeroImageAsset?,
)
