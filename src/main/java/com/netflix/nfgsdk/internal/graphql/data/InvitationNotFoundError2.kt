package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that InvitationNotFoundErrorAdapter reads and writes.
 */
data class InvitationNotFoundError2(
  val description: String?,
)
