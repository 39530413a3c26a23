/*
 * Converts a raw string to ImageFrameType, returning UNKNOWN__ for unmatched input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

public object SafeEnumLookup {
  public fun fromRawValue(rawValue: String): ImageFrameType =
      ImageFrameType.values().find { it.rawValue == rawValue } ?: ImageFrameType.UNKNOWN__
}
