/*
 * Carries the optional description of a block-not-found error. Equality comes from the data class;
 * only toString is custom.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.games.player.profiles.ToStringHelper

public data class PlayerBlockNotFoundError(
  public val description: String?,
) {
  override fun toString(): String = ToStringHelper.appendAndClose(
      StringBuilder("OnNGPPlayerPrivacy_PlayerBlockNotFoundError(description="), description, ')')
}
