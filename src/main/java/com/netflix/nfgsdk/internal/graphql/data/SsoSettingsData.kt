package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that SsoSettingsAdapter reads and writes.
 */
data class SsoSettingsData(
  val isDeviceIdTokenDisabled: Boolean?,
  val isSharedLogoutDisabled: Boolean?,
  val isSsoDisabled: Boolean?,
  val ssoRevokedAppPackages: List<String?>?,
)
