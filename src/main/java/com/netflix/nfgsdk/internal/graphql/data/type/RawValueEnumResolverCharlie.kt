package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Maps a raw string to the ScalarStringValueC whose rawValue equals it exactly, scanning values()
 * in declaration order and falling back to UNKNOWN__.
 */
class RawValueEnumResolverCharlie private constructor() {

  @Suppress(
    "CascadeIf",
    "DuplicatedCode",
    "EnumValuesSoftDeprecate"
  )
  fun fromRawValue(rawValue: String): ScalarStringValueC {
    val enumValues = ScalarStringValueC.values()
    for(enumValue in enumValues) {
      if(enumValue.rawValue == rawValue) return enumValue
    }
    return ScalarStringValueC.UNKNOWN__
  }
}
