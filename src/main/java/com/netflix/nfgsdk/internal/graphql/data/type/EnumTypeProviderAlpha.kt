/*
 * Pairs the Apollo EnumType for CauseType with a lookup that turns a raw string into the matching
 * CauseType constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

class EnumTypeProviderAlpha private constructor() {

  @Suppress("CascadeIf")
  fun getEnumType(): EnumType = CauseType.type

  @Suppress(
    "CascadeIf",
    "DuplicatedCode",
    "EnumValuesSoftDeprecate"
  )
  fun fromRawValue(rawValue: String): CauseType {
    val enumValues = CauseType.values()
    for(enumValue in enumValues) {
      if(enumValue.rawValue == rawValue) return enumValue
    }
    // A string that matches no constant's rawValue yields UNKNOWN__ instead of throwing.
    return CauseType.UNKNOWN__
  }
}
