package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional
import java.math.BigInteger

/**
 * [NGPAndroidSdkConfigParams] contains the SDK specific parameters.
 */
data class NGPAndroidSdkConfigParams(
  val memoryInMB: Optional<BigInteger?>,
  val manufacturer: Optional<String?>,
  val modelName: Optional<String?>,
  val osApi: Optional<BigInteger?>,
  val chipset: Optional<NGPAppChipsetEnum?>,
  val chipsetHardware: Optional<String?>,
  val webViewPackageName: Optional<String?>,
  val webViewVersionName: Optional<String?>,
  val formFactor: Optional<NGPAppFormFactorEnum?>,
  val nrdpDeviceModel: Optional<String?>
)
