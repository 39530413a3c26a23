/*
 * Maps a DisplayInfo to and from JSON inside an object the caller has opened. fromJson collects an
 * optional id, displayName and isDisplayable flag by key index, and toJson writes all three, nulls
 * included, in list order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DisplayInfoAdapter : Adapter<DisplayInfo> {
  /**
   * Indices 0 to 2 here must match the when branches in fromJson.
   */
  private val OBJECT_NAMES: List<String> = listOf(
    "id",
    "displayName",
    "isDisplayable"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayInfo {
    var _id: Int? = null
    var _displayName: String? = null
    var _isDisplayable: Boolean? = null
    // Every field is optional, so the loop can end with all three still null and still produce a
    // DisplayInfo. A repeated key keeps its last value. Example: {"isDisplayable":true} gives id
    // null, displayName null and isDisplayable true.
    while(true) {
      when (reader.selectName(OBJECT_NAMES)) {
        0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _isDisplayable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DisplayInfo(
      id = _id,
      displayName = _displayName,
      isDisplayable = _isDisplayable
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayInfo) {
    writer.name("id")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("displayName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    writer.name("isDisplayable")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayable)
  }
}
