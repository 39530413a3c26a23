package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that AcceptInvitationAdapter reads and writes.
 */
data class AcceptInvitationData(
  val acceptInvitation: AcceptInvitationResult,
)
