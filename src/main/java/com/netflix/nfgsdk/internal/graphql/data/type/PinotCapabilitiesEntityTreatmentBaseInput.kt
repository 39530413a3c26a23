package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Captures an entity treatments UI capabilities
 */
data class PinotCapabilitiesEntityTreatmentBaseInput(
  /**
   * List of entity kinds which are supported by the client
   */
  val canHandleEntityKinds: Optional.Present<List<EntityKind>>
)
