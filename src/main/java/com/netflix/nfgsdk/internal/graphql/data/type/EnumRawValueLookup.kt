package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Finds the RawValueEnum value from rawValue/Server String value,
 * falling back to UNKNOWN__ when none matches.
 */
object EnumRawValueLookup {
  /**
   * Exact, case-sensitive linear scan; the first entry wins on duplicate rawValues; never throws.
   */
  fun fromRawValue(rawValue: String): RawValueEnum =
    RawValueEnum.values().firstOrNull { it.rawValue == rawValue } ?: RawValueEnum.UNKNOWN__
}
