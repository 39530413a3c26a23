package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum ImageFrameType, read and written by its raw value. The constants are those the code names;
 * any other raw value reads as UNKNOWN__.
 */
enum class ImageFrameType(
  val rawValue: String,
) {
  STILL("STILL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ImageFrameType", listOf("STILL"))

    /** The values known when this was built; UNKNOWN__ stands for any other. */
    fun knownValues(): Array<ImageFrameType> = arrayOf(STILL)

    /** The value for [rawValue], or UNKNOWN__ for one the SDK does not know. */
    fun safeValueOf(rawValue: String): ImageFrameType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
