/*
 * Pairs the Apollo EnumType for PresenceStatusEnum with a lookup that maps a raw string onto a
 * PresenceStatusEnum constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

class EnumTypeProviderCharlie private constructor() {

  @Suppress("CascadeIf")
  fun getEnumType(): EnumType = PresenceStatusEnum.type

  @Suppress(
    "CascadeIf",
    "DuplicatedCode",
    "EnumValuesSoftDeprecate"
  )
  fun fromRawValue(rawValue: String): PresenceStatusEnum {
    val enumValues = PresenceStatusEnum.values()
    // Scans the constants in declaration order and returns the first whose rawValue equals the
    // input.
    for(enumValue in enumValues) {
      if(enumValue.rawValue == rawValue) return enumValue
    }
    // Unmatched input falls through to UNKNOWN__ rather than raising an error.
    return PresenceStatusEnum.UNKNOWN__
  }
}
