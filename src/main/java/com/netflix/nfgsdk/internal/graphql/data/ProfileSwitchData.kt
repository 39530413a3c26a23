package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that NgpProfileSwitchAdapter reads and writes.
 */
data class ProfileSwitchData(
  val ngpProfileSwitch: ProfileSwitch?,
)
