package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * The data that SdkConfigAdapter reads and writes.
 */
data class SdkConfigData(
  val ngpSdkConfig: NgpSdkConfig,
) : Query.Data
