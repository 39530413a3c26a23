/*
 * Maps a raw string to the ArtworkType whose rawValue equals it exactly, scanning values() in
 * declaration order and falling back to UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

class RawValueEnumResolver private constructor() {

  @Suppress(
    "CascadeIf",
    "DuplicatedCode",
    "EnumValuesSoftDeprecate"
  )
  fun fromRawValue(rawValue: String): ArtworkType {
    val enumValues = ArtworkType.values()
    for(enumValue in enumValues) {
      if(enumValue.rawValue == rawValue) return enumValue
    }
    return ArtworkType.UNKNOWN__
  }
}
