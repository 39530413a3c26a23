/*
 * Groups the fragment data read for one player object: its __typename plus player, presence,
 * friendship, social-evidence and block field sets, all required. As a data class it gets equality
 * and copy from all six properties. Its toString is overridden to print each of them under a fixed
 * label.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipFieldsFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields

public data class PlayerFragments(
  public val __typename: String,
  public val playerFields: PlayerFieldsData,
  public val presenceFields: PresenceFields,
  public val friendshipFields: FriendshipFieldsFragment,
  public val socialEvidenceFields: SocialEvidenceFields,
  public val blockFields: BlockFields
) {
  public override fun toString(): String =
      "OnNGPPlayer(__typename=${__typename}, playerFields=$playerFields, presenceFields=$presenceFields, " +
          "friendshipFields=$friendshipFields, socialEvidenceFields=$socialEvidenceFields, blockFields=$blockFields)"
}
