package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.LocalizedDescription3
import com.netflix.nfgsdk.internal.graphql.data.NotFoundErrorData

/**
 * __typename and playerId are required, while localizedDescription may be missing or null.
 */
object PlayerDescriptionAdapter : Adapter<NotFoundErrorData> {
  private val RESPONSE_NAMES = listOf("__typename", "playerId", "localizedDescription")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NotFoundErrorData {
    var __typename: String? = null
    var playerId: String? = null
    var localizedDescription: LocalizedDescription3? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> localizedDescription = ValueAdapter5.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename or playerId throws NullPointerException here instead of building
    // partial data.
    return NotFoundErrorData(
      __typename = __typename!!,
      playerId = playerId!!,
      localizedDescription = localizedDescription
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NotFoundErrorData
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    writer.name("localizedDescription")
    // A null description is written as JSON null, so the key is always present.
    ValueAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
  }
}
