package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that SendInvitationAdapter reads and writes.
 */
data class SendInvitationData(
  val sendInvitation: SendInvitation,
)
