/*
 * Converts NGP_GameTrialStatus to and from a bare JSON string, with the constant's rawValue as the
 * wire text. The adapter is named GameTrialStatusAdapter, but it handles NGP_GameTrialStatus.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus

object GameTrialStatusAdapter : Adapter<NGP_GameTrialStatus> {
  /**
   * JsonStringReader supplies the token's text, and NGP_GameTrialStatus.safeValueOf resolves that
   * text to a constant.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NGP_GameTrialStatus =
      NGP_GameTrialStatus.safeValueOf(JsonStringReader.readString(reader, "reader", customScalarAdapters,
          "customScalarAdapters"))

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NGP_GameTrialStatus,
  ) {

    // Writes only the rawValue string; the surrounding key belongs to the caller.
    writer.value(value.rawValue)
  }
}
