/*
 * Maps the page summary object to PageSummary, matching six keys by their index. Only id is
 * required, and the response key "expires" fills expiresTime as an untyped value. trackingInfo
 * goes to TrackedRequestAdapter through obj(true), which buffers that nested object. toJson writes
 * all six keys, nulls included, in the same order as RESPONSE_NAMES.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads the PinotSectionListPageSummary fragment fields (GameSessionSelections) from the page
 * object; only id is required. The response key "expires" fills expiresTime.
 */
internal object FooterAdapter : Adapter<PageSummary> {
  /**
   * The branch numbers in the when below follow this order, so inserting or reordering a name here
   * must be matched by the indexes there.
   */
  private val RESPONSE_NAMES: List<String> =
      listOf("expires", "id", "version", "sessionId", "displayString", "trackingInfo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageSummary {
    var expiresTime: Any? = null
    var id: String? = null
    var version: String? = null
    var sessionId: String? = null
    var displayString: String? = null
    var trackingInfo: TrackingInfoData? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableAnyAdapter keeps the raw JSON value, whatever its type, which is why expiresTime
        // stays Any?.
        0 -> expiresTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> sessionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> trackingInfo = TrackedRequestAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id!! throws NullPointerException, only after the loop, when "id" never appeared. Every other
    // field falls back to null.
    return PageSummary(
      expiresTime = expiresTime,
      id = id!!,
      version = version,
      sessionId = sessionId,
      displayString = displayString,
      trackingInfo = trackingInfo
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageSummary) {
    writer.name("expires")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expiresTime)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("version")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
    writer.name("sessionId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionId)
    writer.name("displayString")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
    writer.name("trackingInfo")
    TrackedRequestAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.trackingInfo)
  }
}
