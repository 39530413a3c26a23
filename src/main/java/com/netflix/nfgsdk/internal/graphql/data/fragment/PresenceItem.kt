package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatusEnum
import com.netflix.nfgsdk.internal.graphql.data.App

/**
 * The data that StatusAdapter reads and writes.
 */
data class PresenceItem(
  val status: PresenceStatusEnum?,
  val app: App?,
  val activeAt: Any?,
)
