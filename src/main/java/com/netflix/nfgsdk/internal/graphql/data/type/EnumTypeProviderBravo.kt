/*
 * Pairs the Apollo EnumType for SchemaEnumValue with a lookup from a raw string to its
 * SchemaEnumValue constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

class EnumTypeProviderBravo private constructor() {

  @Suppress("CascadeIf")
  fun getEnumType(): EnumType = SchemaEnumValue.type

  @Suppress(
    "CascadeIf",
    "DuplicatedCode",
    "EnumValuesSoftDeprecate"
  )
  fun fromRawValue(rawValue: String): SchemaEnumValue {
    val enumValues = SchemaEnumValue.values()
    for(enumValue in enumValues) {
      // The comparison is exact String equality, so "abc" and "ABC" are different keys.
      if(enumValue.rawValue == rawValue) return enumValue
    }
    // A string with no matching constant ends here as UNKNOWN__.
    return SchemaEnumValue.UNKNOWN__
  }
}
