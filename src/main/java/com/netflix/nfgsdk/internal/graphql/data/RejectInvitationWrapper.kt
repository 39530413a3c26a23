package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that RejectInvitationWrapperAdapter reads and writes.
 */
data class RejectInvitationWrapper(
  val rejectInvitation: NgpFriendshipRejectInvitation,
) : Mutation.Data
