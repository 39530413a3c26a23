package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatusEnum

/**
 * The data that StatusAdapter reads and writes.
 */
data class PresenceItem(
  val status: PresenceStatusEnum?,
  val app: GameData?,
  val activeAt: Any?,
)
