package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that SettingsAdapter reads and writes.
 */
data class PrivacySettingsData(
  val settings: List<Setting?>?,
)
