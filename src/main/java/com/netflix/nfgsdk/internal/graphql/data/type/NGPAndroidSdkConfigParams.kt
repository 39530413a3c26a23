package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * [NGPAndroidSdkConfigParams] contains the SDK specific parameters.
 */
data class NGPAndroidSdkConfigParams(
  val memoryInMB: Optional<Int?>,
  val manufacturer: Optional<String?>,
  val modelName: Optional<String?>,
  val osApi: Optional<Int?>,
  val chipset: Optional<String?>,
  val chipsetHardware: Optional<String?>,
  val webViewPackageName: Optional<String?>,
  val webViewVersionName: Optional<String?>,
  val formFactor: Optional<String?>,
  val nrdpDeviceModel: Optional<String?>
)
