package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that FriendshipRecommendationsAdapter reads and writes.
 */
data class FriendshipRecommendations(
  val id: String,
  val friendshipRecommendations: List<FriendshipRecommendation>,
)
