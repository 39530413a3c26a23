package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatusEnum

/**
 * The data that StatusActiveAppAdapter reads and writes.
 */
data class Presence(
  val status: PresenceStatusEnum?,
  val activeAt: Any?,
  val app: App?,
)
