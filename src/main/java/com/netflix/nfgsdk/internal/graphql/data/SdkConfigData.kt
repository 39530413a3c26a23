package com.netflix.nfgsdk.internal.graphql.data

/**
 * The data that SdkConfigAdapter reads and writes.
 */
data class SdkConfigData(
  val ngpSdkConfig: NgpSdkConfig,
)
