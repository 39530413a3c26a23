/*
 * Holds the non-null preferred game language returned when saving a preferred language succeeds.
 */
package com.netflix.nfgsdk.internal.graphql.data

public data class PlayerSavePreferredLanguageSuccess(
  public val preferredLanguageForGame: String
) {
  public override fun toString(): String =
      "OnNGPPlayer_SavePreferredLanguageSuccess(preferredLanguageForGame=$preferredLanguageForGame)"
}
