package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that MultiFragmentAdapter reads and writes.
 */
data class FriendshipPlayer(
  val typename: String,
  val playerFields: PlayerFieldsData,
  val presenceFields: PresenceFields,
  val friendshipFields: FriendshipFieldsFragment,
  val socialEvidenceFields: SocialEvidenceFields,
  val blockFields: BlockFields,
)
