package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that CardAdapter reads and writes.
 */
data class AppIconFragment(
  val unifiedEntity: UnifiedEntity?,
  val onPress: OnPress?,
  val contextualArtwork: ContextualArtwork?,
)
