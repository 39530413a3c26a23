/*
 * Converts ProfileSwitchFailure to and from JSON, pairing a required reason with an optional
 * localized string. Reading extracts the reason's raw string through JsonStringReader.readString
 * and turns it into a ReasonStringType with fromRawValue. The nested localized string is handled
 * by LocalizedStringValueAdapter as a nullable object in both directions.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.netflix.nfgsdk.internal.graphql.data.type.fromRawValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.LocalizedStringValue
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchFailure
import com.netflix.nfgsdk.internal.graphql.data.type.ReasonStringType

object ReasonAdapter : Adapter<ProfileSwitchFailure> {
  private val RESPONSE_NAMES = listOf("reason", "localizedString")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProfileSwitchFailure {
    var reason: ReasonStringType? = null
    var localizedString: LocalizedStringValue? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> reason = ReasonStringType.fromRawValue(JsonStringReader.readString(reader, "reader",
            customScalarAdapters, "customScalarAdapters"))
        1 -> localizedString = LocalizedStringValueAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // A missing reason makes the !! throw NullPointerException; localizedString may stay null.
    return ProfileSwitchFailure(
      reason = reason!!,
      localizedString = localizedString
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProfileSwitchFailure
  ) {
    writer.name("reason")
    // reason is written as its raw string, the inverse of the fromRawValue lookup used when
    // reading.
    writer.value(value.reason.rawValue)
    writer.name("localizedString")
    LocalizedStringValueAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.localizedString)
  }
}
