/*
 * Exposes the EnumType descriptor of ReasonType and maps raw strings onto its constants.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

public object ReasonCompanion {
  public fun enumType(): EnumType = ReasonType.type

  /**
   * Scans values() in order; a string matching no rawValue yields UNKNOWN__ instead of throwing.
   */
  public fun fromRawValue(rawValue: String): ReasonType = ReasonType.values().find {
      it.rawValue == rawValue } ?: ReasonType.UNKNOWN__
}
