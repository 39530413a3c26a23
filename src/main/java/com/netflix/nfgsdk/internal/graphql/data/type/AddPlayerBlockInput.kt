/*
 * Immutable input holding one player id, with value equality and a hash that both depend only on
 * playerId.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

class AddPlayerBlockInput(val playerId: String) {
  override fun toString(): String = "NGPPlayerPrivacy_AddPlayerBlockInput(playerId=$playerId)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddPlayerBlockInput) return false
    if (playerId != other.playerId) return false
    return true
  }

  /**
   * Hashing only playerId matches equals, which compares that single field.
   */
  override fun hashCode(): Int = playerId.hashCode()
}
