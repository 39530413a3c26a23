/*
 * Models the remove-player-block result as a __typename with one nullable field for the success
 * branch and one for the not-found error branch. Either branch field may be null, so readers must
 * null-check each one. Equality, hashing and the text form cover all three fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

public class RemovePlayerBlockResult2(
  public val __typename: String,
  public val onNGPPlayerPrivacy_RemovePlayerBlockSuccess: RemovePlayerBlockSuccess?,
  public val onNGPPlayerPrivacy_PlayerBlockNotFoundError: PlayerBlockNotFoundError?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RemovePlayerBlockResult2) return false
    if (__typename != other.__typename) return false
    if (onNGPPlayerPrivacy_RemovePlayerBlockSuccess != other.onNGPPlayerPrivacy_RemovePlayerBlockSuccess) return false
    if (onNGPPlayerPrivacy_PlayerBlockNotFoundError != other.onNGPPlayerPrivacy_PlayerBlockNotFoundError) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // Each branch is folded in, in order, with a multiply by 31, and a null branch adds 0.
    // Swapping these two lines would change the hash values.
    result = 31 * result + (onNGPPlayerPrivacy_RemovePlayerBlockSuccess?.hashCode() ?: 0)
    result = 31 * result + (onNGPPlayerPrivacy_PlayerBlockNotFoundError?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String = "NgpPlayerPrivacy_removePlayerBlock(" +
      "__typename=$__typename, " +
      "onNGPPlayerPrivacy_RemovePlayerBlockSuccess=$onNGPPlayerPrivacy_RemovePlayerBlockSuccess, " +
      "onNGPPlayerPrivacy_PlayerBlockNotFoundError=$onNGPPlayerPrivacy_PlayerBlockNotFoundError)"
}
