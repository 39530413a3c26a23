package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.netflix.nfgsdk.internal.graphql.data.type.CustomStringValue

/**
 * The data that GameDetailsFragmentAdapter reads and writes.
 */
data class GameDetails(
  val contextualSynopsis: ContextualSynopsis?,
  val orientation: CustomStringValue?,
  val deviceCompatibility: String?,
  val supportedLanguages: List<String>?,
  val version: String?,
  val releaseYear: Int?,
  val taglineMessage: TaglineMessage?,
  val developer: Developer?,
  val features: Features?,
  val horizontalArtworks: List<HorizontalArtwork>?,
  val verticalArtworks: List<VerticalArtwork>?,
  val similarGames: List<SimilarGame2?>?,
)
