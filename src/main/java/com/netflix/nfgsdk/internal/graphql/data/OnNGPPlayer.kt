/*
 * Groups a player's typename with five required fragments covering player fields, presence,
 * friendship, social evidence and block data. Equality compares each fragment object whole, while
 * the hash reaches inside three of them.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipFieldsFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields

class OnNGPPlayer(
  val typename: String,
  val playerFields: PlayerFieldsData,
  val presenceFields: PresenceFields,
  val friendshipFields: FriendshipFieldsFragment,
  val socialEvidenceFields: SocialEvidenceFields,
  val blockFields: BlockFields
) {
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + playerFields.hashCode()
    result = 31 * result + presenceFields.hashCode()
    // From here on the hash uses each fragment's inner property (friendship, socialEvidence,
    // block) rather than the fragment itself; equal objects must hash equally, so these inner
    // values must stay equal whenever equals finds the fragments equal.
    result = 31 * result + friendshipFields.friendship.hashCode()
    result = 31 * result + socialEvidenceFields.socialEvidence.hashCode()
    result = 31 * result + blockFields.block.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnNGPPlayer) return false
    if (typename != other.typename) return false
    // Fields are checked in declaration order and the first mismatch returns false.
    if (playerFields != other.playerFields) return false
    if (presenceFields != other.presenceFields) return false
    if (friendshipFields != other.friendshipFields) return false
    if (socialEvidenceFields != other.socialEvidenceFields) return false
    if (blockFields != other.blockFields) return false

    return true
  }

  override fun toString(): String {
    return "OnNGPPlayer(__typename=$typename, playerFields=$playerFields, presenceFields=$presenceFields, friendshipFields=$friendshipFields, socialEvidenceFields=$socialEvidenceFields, blockFields=$blockFields)"
  }
}
