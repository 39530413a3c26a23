package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that NgpPlayerWrapperAdapter reads and writes: the player a by-handle lookup found.
 */
data class LocalizedTextAdapter(
  val ngpPlayer: NgpPlayer2?,
) : Query.Data
