package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that FriendshipRemovalResultAdapter reads and writes.
 */
data class FriendshipRemovalResult(
  val typename: String,
  val removeFriendSuccess: RemoveFriendSuccess?,
  val friendshipNotFoundError: Description2?,
  val removeFriendError: DescriptionField?,
)
