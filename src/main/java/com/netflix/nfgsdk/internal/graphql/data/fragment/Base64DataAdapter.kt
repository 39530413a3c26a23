/*
 * Converts a DirectDownload to and from JSON by reading and writing its single base64Data string
 * field. fromJson and writeBase64Data handle only the object's fields and not its enclosing
 * braces, which the caller supplies, as SnapshotAdapter does through obj().
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object Base64DataAdapter : Adapter<DirectDownload> {
  private val base64DataName: List<String> = listOf("base64Data")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DirectDownload {
    var _base64Data: String? = null

    while (true) {
      // Loops until selectName reports no further expected name, and a repeated base64Data key
      // overwrites the earlier value.
      when (reader.selectName(base64DataName)) {
        0 -> _base64Data = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If base64Data never appeared, the local stays null and the !! throws NullPointerException.
    return DirectDownload(
              base64Data = _base64Data!!,
            )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DirectDownload
  ) {
    writer.writeBase64Data(customScalarAdapters, `value`)
  }

  public fun JsonWriter.writeBase64Data(customScalarAdapters: CustomScalarAdapters,
      `value`: DirectDownload) {
    name("base64Data")
    StringAdapter.toJson(this, customScalarAdapters, value.base64Data)
  }
}
