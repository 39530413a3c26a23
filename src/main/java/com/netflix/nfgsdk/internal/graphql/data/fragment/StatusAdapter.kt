/*
 * Converts a PresenceItem to and from the status, app and activeAt fields of a JSON object the
 * caller has already opened. All three fields are optional: fromJson leaves any field that is
 * missing or JSON null as null, and writeValue always writes all three names. status goes through
 * the enum wrapper adapter, app through GameDataFragmentAdapter in an unbuffered obj wrapper, and
 * activeAt is kept untyped.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatusEnum
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.EnumWrapperAdapter

object StatusAdapter : Adapter<PresenceItem> {
  public val VERSION: Int = 8

  private val RESPONSE_NAMES: List<String> = listOf("status", "app", "activeAt" )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PresenceItem {
    var status: PresenceStatusEnum? = null
    var app: GameData? = null
    var activeAt: Any? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> status = EnumWrapperAdapter.nullable().fromJson(reader,
            customScalarAdapters)
        // app holds only its game (gameId, title), as the presence selections ask.
        1 -> app = GameDataFragmentAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        // activeAt has no declared type here, so NullableAnyAdapter keeps whatever JSON value
        // arrives, whether a number, string, map or list.
        2 -> activeAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PresenceItem(
      status = status, 
      app = app, 
      activeAt = activeAt
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PresenceItem
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PresenceItem
  ) {
    writer.name("status")
    // A null status is written as JSON null because the adapter is wrapped in nullable().
    EnumWrapperAdapter.nullable().toJson(writer, customScalarAdapters,
        value.status)

    writer.name("app")
    GameDataFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.app)

    writer.name("activeAt")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.activeAt)
  }
}
