package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that AcceptInvitationAdapter reads and writes.
 */
data class AcceptInvitationData(
  val acceptInvitation: AcceptInvitationResult,
) : Mutation.Data
