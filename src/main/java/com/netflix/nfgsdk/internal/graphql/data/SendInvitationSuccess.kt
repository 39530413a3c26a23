/*
 * Carries the optional receiverId from a successful invitation. Equality is the data-class one;
 * only toString is custom.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.games.player.profiles.ToStringHelper

public data class SendInvitationSuccess(
  public val receiverId: String?,
) {
  override fun toString(): String = ToStringHelper.appendAndClose(
      StringBuilder("OnNGPFriendship_SendInvitationSuccess(receiverId="), receiverId, ')')
}
