/*
 * Reads a polymorphic profile-switch result in two passes over one object: first __typename, then,
 * after rewinding, the fields of whichever fragment that typename selects. Success fields go
 * through AuthDataAdapter and failure fields through ReasonAdapter, and the one not matched stays
 * null. toJson reverses this by writing __typename and then the fields of each non-null fragment
 * into the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitch

/**
 * Reads the profile switch outcome: __typename picks the success or the failure fragment, both
 * read from the same (buffered) object.
 */
object NgpProfileSwitchResultAdapter : Adapter<ProfileSwitch> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitch {
    var typename: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    check(typename != null) { "__typename was not found" }

    // Rewinding returns the reader to the start of the object, so the fragment adapter sees all of
    // its fields, including those met before __typename.
    reader.rewind()
    val success = if (possibleTypes("NGPProfileSwitchSuccess").evaluate(customScalarAdapters.variables(), typename)) {
      AuthDataAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    // A second rewind is needed because reading the success fields consumed the object; for
    // typename "NGPProfileSwitchFailure" only the failure branch reads, and success stays null.
    reader.rewind()
    val failure = if (possibleTypes("NGPProfileSwitchFailure").evaluate(customScalarAdapters.variables(), typename)) {
      ReasonAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    return ProfileSwitch(
      __typename = typename,
      onNGPProfileSwitchSuccess = success,
      onNGPProfileSwitchFailure = failure
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSwitch) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.onNGPProfileSwitchSuccess?.let { AuthDataAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNGPProfileSwitchFailure?.let { ReasonAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
