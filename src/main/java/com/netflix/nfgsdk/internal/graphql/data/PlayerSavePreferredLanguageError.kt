/*
 * Holds the optional description returned when saving a preferred language fails.
 */
package com.netflix.nfgsdk.internal.graphql.data

public data class PlayerSavePreferredLanguageError(
  public val description: String?
) {
  public override fun toString(): String =
      "OnNGPPlayer_SavePreferredLanguageError(description=$description)"
}
