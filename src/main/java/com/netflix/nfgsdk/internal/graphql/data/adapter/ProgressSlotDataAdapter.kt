/*
 * Wraps the `ngpProgress_slot` response field. fromJson reads it through ProgressResultAdapter and
 * stores the result in ProgressSlotData, and toJson writes it back under the same name. A JSON
 * null or an absent field leaves ngpProgress_slot null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ProgressResult
import com.netflix.nfgsdk.internal.graphql.data.ProgressSlotData

/**
 * Adapter for the progress slot data, which holds the `ngpProgress_slot` field.
 */
internal object ProgressSlotDataAdapter : Adapter<ProgressSlotData> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProgressSlotData {
    var _ngpProgress_slot: ProgressResult? = null
    while (true) {
      when (reader.selectName(SELECTION_NAMES)) {
        // obj(true) buffers the nested object so that ProgressResultAdapter's rewind calls can go
        // back over it. nullable() passes a JSON null through as null instead of calling the inner
        // adapter.
        0 -> _ngpProgress_slot =
            ProgressResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProgressSlotData(
      ngpProgress_slot = _ngpProgress_slot
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProgressSlotData,
  ) {
    writer.name("ngpProgress_slot")
    ProgressResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.ngpProgress_slot)
  }

  private val SELECTION_NAMES: List<String> = listOf(
    "ngpProgress_slot",
  )

  public const val VERSION: Int = 8
}
