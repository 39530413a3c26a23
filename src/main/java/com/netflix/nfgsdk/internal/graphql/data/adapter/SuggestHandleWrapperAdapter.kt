/*
 * Maps SuggestHandleWrapperData to JSON under the key ngpPlayer_suggestHandle, although the Kotlin
 * property is named suggestHandle. The nested object is required and is parsed and written by
 * SuggestHandleResultAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SuggestHandleResult
import com.netflix.nfgsdk.internal.graphql.data.SuggestHandleWrapperData

object SuggestHandleWrapperAdapter : Adapter<SuggestHandleWrapperData> {
  /**
   * The JSON key differs from the property name, so renaming the property must not change this
   * string or the matching name written in toJson.
   */
  private val FIELD_NAMES: List<String> = listOf("ngpPlayer_suggestHandle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestHandleWrapperData {
    var suggestHandle: SuggestHandleResult? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> suggestHandle =
            SuggestHandleResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing ngpPlayer_suggestHandle key makes !! throw NullPointerException.
    return SuggestHandleWrapperData(
        suggestHandle = suggestHandle!!
      )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SuggestHandleWrapperData,
  ) {
    writer.name("ngpPlayer_suggestHandle")
    SuggestHandleResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.suggestHandle)
  }
}
