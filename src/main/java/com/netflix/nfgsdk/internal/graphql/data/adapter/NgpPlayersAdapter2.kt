/*
 * Maps the top-level ngpPlayers field, a nullable JSON array of objects, to and from
 * NgpPlayersData2. Each element is handed to PlayerQueryAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersData2
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerResult

object NgpPlayersAdapter2 : Adapter<NgpPlayersData2> {
  val FIELD_NAMES = listOf("ngpPlayers")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersData2 {
    var ngpPlayers: List<NgpPlayerResult>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // list() reads the array elements in turn, and nullable() turns a JSON null array into a
        // null list. obj(true) requests Apollo's buffered object adapter, which reads each element
        // in full before PlayerQueryAdapter sees it.
        0 -> ngpPlayers = PlayerQueryAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpPlayersData2(
        ngpPlayers = ngpPlayers
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayersData2) {
    writer.name("ngpPlayers")
    // Writing uses the same adapter chain, so a null list is written as JSON null.
    PlayerQueryAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.ngpPlayers)
  }
}
