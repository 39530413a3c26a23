/*
 * Groups one player's __typename with four fragment views of the same object: player, presence,
 * friendship and block fields. All four are non-null, so the constructor needs every one of them.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipFieldsFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields

data class Player(
  val __typename: String,
  val playerFields: PlayerFieldsData,
  val presenceFields: PresenceFields,
  val friendshipFields: FriendshipFieldsFragment,
  val blockFields: BlockFields
)
