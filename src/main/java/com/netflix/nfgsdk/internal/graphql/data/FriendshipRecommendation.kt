/*
 * Pairs a recommendation reason with a player; two instances are equal only when both parts are
 * equal, and the hash combines them in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.type.RecommendationReason

class FriendshipRecommendation(
  val recommendationReason: RecommendationReason,
  val player: FriendshipPlayer
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FriendshipRecommendation) return false
    if (recommendationReason != other.recommendationReason) return false
    if (player != other.player) return false

    return true
  }

  override fun hashCode(): Int {
    var result = recommendationReason.hashCode()
    // Reason first, then player: swapping the order would change every hash value.
    result = 31 * result + player.hashCode()
    return result
  }

  override fun toString(): String {
    return "FriendshipRecommendation(recommendationReason=$recommendationReason, player=$player)"
  }
}
