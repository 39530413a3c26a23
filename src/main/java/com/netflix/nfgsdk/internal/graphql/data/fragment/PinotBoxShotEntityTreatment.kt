package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The PinotBoxShotEntityTreatment inline fragment of PinotUIEntity: its unified entity and its
 * contextual (vertical) artwork, both nullable. UnifiedEntityAdapter reads and writes it.
 */
data class PinotBoxShotEntityTreatment(
  val unifiedEntity: UnifiedEntity2?,
  val contextualArtwork: ContextualArtwork2?,
)
