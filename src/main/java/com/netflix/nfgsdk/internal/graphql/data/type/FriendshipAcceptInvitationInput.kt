/*
 * Input carrying the sender id. Its toString builds text through ToStringHelper from the
 * NGPFriendship_AcceptInvitationInput(senderId= prefix, the id and a closing ')'.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.netflix.games.player.profiles.ToStringHelper

data class FriendshipAcceptInvitationInput(
  val senderId: String,
) {
  override fun toString(): String = ToStringHelper.appendAndClose(StringBuilder("NGPFriendship_AcceptInvitationInput(senderId="), senderId, ')')
}
