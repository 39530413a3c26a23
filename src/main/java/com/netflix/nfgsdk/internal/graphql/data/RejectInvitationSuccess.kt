package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that SenderIdAdapter2 reads and writes.
 */
data class RejectInvitationSuccess(
  val senderId: String?,
)
