/*
 * Parses a privacy-setting update result whose fields depend on its __typename. One pass finds the
 * type, and then the reader is rewound once for each possible type. SettingAdapter reads the
 * object on a success match, and DescriptionAdapter9 reads it on an error match. Each check names
 * a different single type, so at most one branch is filled and the other stays null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PrivacySettingUpdateResult

object UpdatePrivacySettingResultAdapter : Adapter<PrivacySettingUpdateResult> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PrivacySettingUpdateResult {
    var _typename: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing __typename throws IllegalStateException before either branch is tried.
    check(_typename != null) {
      "__typename was not found"
    }

    // Each possible type reads the object again from the start
    reader.rewind()
    val onNGPPlayerPrivacy_UpdatePrivacySettingSuccess =
          if (possibleTypes("NGPPlayerPrivacy_UpdatePrivacySettingSuccess").evaluate(customScalarAdapters.variables(), _typename)) {
            SettingAdapter.fromJson(reader, customScalarAdapters)
          } else {
            null
          }

    // Rewinding again restores the start even after the success branch has consumed the object.
    // Without it, the error branch would read from an exhausted position.
    reader.rewind()
    val onNGPPlayerPrivacy_UpdatePrivacySettingError =
          if (possibleTypes("NGPPlayerPrivacy_UpdatePrivacySettingError").evaluate(customScalarAdapters.variables(), _typename)) {
            DescriptionAdapter9.fromJson(reader, customScalarAdapters)
          } else {
            null
          }

    // Both branch fields are stored as-is, and the caller distinguishes the outcome by which one
    // is non-null.
    return PrivacySettingUpdateResult(typename=_typename,
        success=onNGPPlayerPrivacy_UpdatePrivacySettingSuccess,
        error=onNGPPlayerPrivacy_UpdatePrivacySettingError)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PrivacySettingUpdateResult,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    // Fragment fields have no key of their own, so whichever branch is non-null writes its fields
    // beside __typename in one object.
    value.success?.let { SettingAdapter.toJson(writer, customScalarAdapters, it) }

    value.error?.let { DescriptionAdapter9.toJson(writer, customScalarAdapters, it) }
  }
}
