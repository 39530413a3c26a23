/*
 * Exposes SchemaEnumValue's schema type and maps raw strings to constants by linear scan, taking
 * the first match in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

public object EnumTypeAccessor1 {
  public val type: EnumType
    get() = SchemaEnumValue.type

  public fun fromRawValue(rawValue: String): SchemaEnumValue {
    var token: SchemaEnumValue? = null
    for (value in SchemaEnumValue.values()) {
      if (value.rawValue == rawValue) {
        token = value
        break
      }
    }
    // Any string with no matching rawValue, including an empty one, yields UNKNOWN__ instead of
    // throwing.
    return token ?: SchemaEnumValue.UNKNOWN__
  }
}
