package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/** The input of a single-player lookup: the player's id or handle, each sent only when present. */
data class PlayerHandleInput(
  val ngpId: Optional<String?> = Optional.Absent,
  val playerHandle: Optional<String?> = Optional.Absent,
)
