/*
 * Holds a player lookup result: a typename plus nullable slots for the player, a not-found error
 * and a lookup error, compared and hashed field by field.
 */
package com.netflix.nfgsdk.internal.graphql.data

class NgpPlayerResult(
  val typename: String,
  val player: OnNGPPlayer?,
  val playerNotFoundError: NotFoundErrorData?,
  val playerLookupError: LookupErrorData?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpPlayerResult) return false
    if (typename != other.typename) return false
    if (player != other.player) return false
    if (playerNotFoundError != other.playerNotFoundError) return false
    if (playerLookupError != other.playerLookupError) return false

    return true
  }

  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + (player?.hashCode() ?: 0)
    result = 31 * result + (playerNotFoundError?.hashCode() ?: 0)
    // Null slots add 0; with only player set, the hash is (typename hash × 31 + player hash) ×
    // 961.
    result = 31 * result + (playerLookupError?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "NgpPlayer(__typename=$typename, onNGPPlayer=$player, onNGPPlayerNotFoundError=$playerNotFoundError, onNGPPlayerLookupError=$playerLookupError)"
  }
}
