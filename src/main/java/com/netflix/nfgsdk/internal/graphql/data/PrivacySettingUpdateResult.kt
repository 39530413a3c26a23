package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that UpdatePrivacySettingResultAdapter reads and writes.
 */
data class PrivacySettingUpdateResult(
  val typename: String,
  val success: PlayerPrivacyUpdateSettingSuccess?,
  val error: PlayerPrivacyUpdateSettingError?,
)
