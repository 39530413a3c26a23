/*
 * Gives DetailsPageType's schema enum type and converts raw server strings into its constants.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

public object EnumValueHolder0 {
  public val enumType: EnumType
    get() = DetailsPageType.type

  /**
   * Scans every constant per call; unrecognized strings map to UNKNOWN__ rather than throwing.
   */
  public fun fromRawValue(rawValue: String): DetailsPageType =
      DetailsPageType.values().find { it.rawValue == rawValue } ?: DetailsPageType.UNKNOWN__
}
