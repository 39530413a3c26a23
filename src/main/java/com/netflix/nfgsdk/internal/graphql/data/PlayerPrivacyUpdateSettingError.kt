/*
 * Holds the optional description carried by a failed privacy-setting update, with a custom debug
 * string.
 */
package com.netflix.nfgsdk.internal.graphql.data

/**
 * Error type for NGPPlayerPrivacy_UpdatePrivacySettingError.
 */
public data class PlayerPrivacyUpdateSettingError(
  public val description: String?
) {
  public override fun toString(): String =
      "OnNGPPlayerPrivacy_UpdatePrivacySettingError(description=$description)"
}
