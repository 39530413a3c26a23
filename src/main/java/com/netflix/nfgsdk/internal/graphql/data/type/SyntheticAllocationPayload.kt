/*
 * Immutable payload of four version strings, each typed Optional.Present, so every field is always
 * sent even when its value is null. Equality and hashing compare all four wrappers.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class SyntheticAllocationPayload(
  val appVersion: Optional.Present<String?>,
  val appVersionState: Optional.Present<String?>,
  val osVersion: Optional.Present<String?>,
  val sdkVersion: Optional.Present<String?>,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SyntheticAllocationPayload) return false
    if (appVersion != other.appVersion) return false
    if (appVersionState != other.appVersionState) return false
    if (osVersion != other.osVersion) return false
    if (sdkVersion != other.sdkVersion) return false
    return true
  }

  /**
   * Uses the same 31-multiplier fold in declaration order as equals, so payloads that compare
   * equal also hash alike.
   */
  override fun hashCode(): Int {
    var __result = appVersion.hashCode()
    __result = 31 * __result + appVersionState.hashCode()
    __result = 31 * __result + osVersion.hashCode()
    __result = 31 * __result + sdkVersion.hashCode()
    return __result
  }

  override fun toString(): String = "SyntheticAllocationPayload(appVersion=$appVersion, appVersionState=$appVersionState, osVersion=$osVersion, sdkVersion=$sdkVersion)"
}
