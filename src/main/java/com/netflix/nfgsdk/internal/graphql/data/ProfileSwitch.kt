package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that ProfileSwitchResultAdapter reads and writes.
 */
data class ProfileSwitch(
  val __typename: String,
  val onNGPProfileSwitchSuccess: OnNGPProfileSwitchSuccess?,
  val onNGPProfileSwitchFailure: ProfileSwitchFailure?,
)
