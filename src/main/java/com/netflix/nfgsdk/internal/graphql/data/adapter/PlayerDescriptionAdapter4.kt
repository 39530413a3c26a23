package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.LocalizedDescription12
import com.netflix.nfgsdk.internal.graphql.data.LookupErrorData

/**
 * Reads the lookup error object. __typename and playerId are required; localizedDescription is
 * optional.
 */
object PlayerDescriptionAdapter4: Adapter<LookupErrorData> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "playerId", "localizedDescription")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LookupErrorData {
    var _typename: String? = null
    var _playerId: String? = null
    var _localizedDescription: LocalizedDescription12? = null
    while (true) {
      // Indices follow RESPONSE_NAMES, so 2 selects localizedDescription. Any other result ends
      // the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _playerId = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _localizedDescription = ValueHolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename or playerId makes its !! assertion throw NullPointerException.
    return LookupErrorData(
      typename = _typename!!,
      playerId = _playerId!!,
      localizedDescription = _localizedDescription
    )
  }

  /**
   * Writes the fields in list order into an object the caller has already opened. A null
   * description is written as null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LookupErrorData) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    writer.name("localizedDescription")
    ValueHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
  }
}
