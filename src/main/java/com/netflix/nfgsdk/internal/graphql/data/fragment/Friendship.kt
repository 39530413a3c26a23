package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatus

/**
 * The status property is non-null, so every Friendship carries a FriendshipStatus.
 */
data class Friendship(
  val status: FriendshipStatus
)
