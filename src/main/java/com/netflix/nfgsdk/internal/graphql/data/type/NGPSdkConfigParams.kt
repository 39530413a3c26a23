package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional separates leaving androidParams out of the input (Absent) from sending it.
 */
data class NGPSdkConfigParams(
  val androidParams: Optional<NGPAndroidSdkConfigParams?>,
)
