/*
 * Holds the non-null setting value returned by a successful privacy-setting update, with a custom
 * debug string.
 */
package com.netflix.nfgsdk.internal.graphql.data

/**
 * Success type for NGPPlayerPrivacy_UpdatePrivacySettingSuccess.
 */
public data class PlayerPrivacyUpdateSettingSuccess(
  public val setting: String
) {
  public override fun toString(): String =
      "OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess(setting=$setting)"
}
