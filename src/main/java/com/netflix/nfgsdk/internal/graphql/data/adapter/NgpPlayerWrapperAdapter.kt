/*
 * Wraps an optional ngpPlayer object in the type named LocalizedTextAdapter and converts it
 * through PlayerLookupResultAdapter in both directions.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.LocalizedTextAdapter
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayer2

object NgpPlayerWrapperAdapter : Adapter<LocalizedTextAdapter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocalizedTextAdapter {
    var ngpPlayer: NgpPlayer2? = null
    while(true) {
      when (reader.selectName(SelectionSet)) {
        // nullable() maps a JSON null to a Kotlin null instead of handing it to the object
        // adapter.
        0 -> ngpPlayer = PlayerLookupResultAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // There is no !! here, so a missing ngpPlayer and a null one both give ngpPlayer = null.
    return LocalizedTextAdapter(
  ngpPlayer = ngpPlayer 
)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LocalizedTextAdapter,
  ) {
    // The name is always written, so a null ngpPlayer comes out as "ngpPlayer": null.
    writer.name("ngpPlayer")
    PlayerLookupResultAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.ngpPlayer)
  }

  private val SelectionSet: List<String> = listOf(
    "ngpPlayer",
  )
}
