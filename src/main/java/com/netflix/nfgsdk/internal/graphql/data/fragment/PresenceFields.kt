package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The data that PresenceAdapter reads and writes.
 */
data class PresenceFields(
  val presence: PresenceItem?,
)
