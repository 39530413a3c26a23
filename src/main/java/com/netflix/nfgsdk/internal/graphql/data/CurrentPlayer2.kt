package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that RecommendationsNodeAdapter reads and writes.
 */
data class CurrentPlayer2(
  val typename: String,
  val friendshipRecommendations: FriendshipRecommendations,
)
