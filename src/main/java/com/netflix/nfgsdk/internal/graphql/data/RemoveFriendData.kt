package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Mutation

/**
 * The data that RemoveFriendAdapter reads and writes.
 */
data class RemoveFriendData(
  val friendshipRemovalResult: FriendshipRemovalResult,
) : Mutation.Data
