/*
 * Maps a JSON object holding ngpPlayers, a nullable array of player objects, to NgpPlayersData and
 * back. Each element goes through PlayerLookupResultAdapter2 wrapped by obj(true), and list()
 * handles the array. nullable() applies to the array as a whole, so the list may be null but, as
 * these adapters are composed, its elements may not.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersData
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayer

// Adapter for NgpPlayersData (field: ngpPlayers)
object NgpPlayersAdapter : Adapter<NgpPlayersData> {
  private val selectionNames = listOf("ngpPlayers")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayersData {
    var ngpPlayers: List<NgpPlayer>? = null
    while (true) {
      when (reader.selectName(selectionNames)) {
        // For example, "ngpPlayers": null gives a null list, "ngpPlayers": [] gives an empty list,
        // and a missing key also gives null.
        0 -> ngpPlayers = PlayerLookupResultAdapter2.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return NgpPlayersData(ngpPlayers)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayersData) {
    writePlayers(writer, customScalarAdapters, value)
  }

  /**
   * A null list is written as JSON null. Otherwise this writes an array with one nested object per
   * player.
   */
  fun writePlayers(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayersData) {
    writer.name("ngpPlayers")
    PlayerLookupResultAdapter2.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.ngpPlayers)
  }
}
