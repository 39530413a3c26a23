package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Maps a raw string to the ProfileIconSize whose rawValue equals it exactly, scanning values() in
 * declaration order and falling back to UNKNOWN__.
 */
class RawValueEnumResolverBravo private constructor() {

  @Suppress(
    "CascadeIf",
    "DuplicatedCode",
    "EnumValuesSoftDeprecate"
  )
  fun fromRawValue(rawValue: String): ProfileIconSize {
    val enumValues = ProfileIconSize.values()
    for(enumValue in enumValues) {
      if(enumValue.rawValue == rawValue) return enumValue
    }
    return ProfileIconSize.UNKNOWN__
  }
}
