package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that SendInvitationAdapter reads and writes.
 */
data class SendInvitationData(
  val sendInvitation: SendInvitation,
) : Mutation.Data
