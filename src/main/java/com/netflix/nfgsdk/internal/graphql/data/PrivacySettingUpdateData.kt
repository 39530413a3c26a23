package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that PrivacySettingUpdateAdapter reads and writes.
 */
data class PrivacySettingUpdateData(
  val result: PrivacySettingUpdateResult,
)
