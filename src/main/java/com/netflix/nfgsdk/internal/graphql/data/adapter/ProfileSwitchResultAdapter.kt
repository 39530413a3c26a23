package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitch
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchFailure
import com.netflix.nfgsdk.internal.graphql.data.OnNGPProfileSwitchSuccess

/**
 * Reads a polymorphic result. __typename decides whether the success or the failure fragment is
 * filled.
 */
object ProfileSwitchResultAdapter: Adapter<ProfileSwitch> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitch {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename no fragment can be chosen, so this throws IllegalStateException.
    checkNotNull(__typename) {
      "__typename was not found"
    }

    // Rewind so each matching fragment can read the object from the start
    reader.rewind()
    var onNGPProfileSwitchSuccess: OnNGPProfileSwitchSuccess? = null
    if (possibleTypes("NGPProfileSwitchSuccess").evaluate(
      customScalarAdapters.variables(),
      __typename
    )) {
      onNGPProfileSwitchSuccess = AuthDataAdapter.fromJson(reader, customScalarAdapters)
    }
    // The success adapter may have consumed the object, so the failure check restarts from the
    // first field.
    reader.rewind()
    // Each check names a single type, so for any one __typename at most one fragment ends up
    // non-null.
    var onNGPProfileSwitchFailure: ProfileSwitchFailure? = null
    if (possibleTypes("NGPProfileSwitchFailure").evaluate(
      customScalarAdapters.variables(),
      __typename
    )) {
      onNGPProfileSwitchFailure = ReasonAdapter.fromJson(reader, customScalarAdapters)
    }
    return ProfileSwitch(
      __typename = __typename,
      onNGPProfileSwitchSuccess = onNGPProfileSwitchSuccess,
      onNGPProfileSwitchFailure = onNGPProfileSwitchFailure
    )
  }

  /**
   * Fragment adapters write into the same object as __typename, so their fields sit beside it
   * rather than nested.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileSwitch) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    if (value.onNGPProfileSwitchSuccess != null) {
      AuthDataAdapter.toJson(writer, customScalarAdapters, value.onNGPProfileSwitchSuccess)
    }
    if (value.onNGPProfileSwitchFailure != null) {
      ReasonAdapter.toJson(writer, customScalarAdapters, value.onNGPProfileSwitchFailure)
    }
  }
}
