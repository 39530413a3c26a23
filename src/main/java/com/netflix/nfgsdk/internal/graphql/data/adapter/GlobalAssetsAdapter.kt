/*
 * Maps the "globalAssets" field to GlobalAssetsData. Its adapter is built from ArtworkDataAdapter
 * by wrapping it as an object, then nullable, then list, then nullable again. Reading and writing
 * use the same chain, so the two directions stay symmetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ArtworkData
import com.netflix.nfgsdk.internal.graphql.data.GlobalAssetsData

internal object GlobalAssetsAdapter : Adapter<GlobalAssetsData> {
  private val RESPONSE_NAMES = listOf(
    "globalAssets"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GlobalAssetsData {
    var globalAssets: List<ArtworkData?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The outer nullable() admits a JSON null for the whole list, and the inner one admits
        // null elements, so [null, {...}] gives a two-element list whose first entry is null.
        0 -> globalAssets =
            ArtworkDataAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GlobalAssetsData(
      globalAssets = globalAssets
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GlobalAssetsData,
  ) {
    writer.name("globalAssets")
    ArtworkDataAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.globalAssets)
  }

  const val VERSION: Int = 8
}
