package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

/**
 * Schema enum ImageFormat, read and written by its raw value. The constants are those the code names;
 * any other raw value reads as UNKNOWN__.
 */
enum class ImageFormat(
  val rawValue: String,
) {
  JPG("JPG"),
  WEBP("WEBP"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ImageFormat", listOf("JPG", "WEBP"))

    /** The values known when this was built; UNKNOWN__ stands for any other. */
    fun knownValues(): Array<ImageFormat> = arrayOf(JPG, WEBP)

    /** The value for [rawValue], or UNKNOWN__ for one the SDK does not know. */
    fun safeValueOf(rawValue: String): ImageFormat = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
