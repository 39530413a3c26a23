package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields

import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields

import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsData

import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipFieldsFragment

import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields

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
