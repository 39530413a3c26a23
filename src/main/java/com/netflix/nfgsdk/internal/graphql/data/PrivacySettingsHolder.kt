package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that PrivacySettingsAdapter reads and writes.
 */
data class PrivacySettingsHolder(
  val privacySettings: PrivacySettingsData,
)
