/*
 * Maps an object with a single required createAutoLoginToken string field to
 * CreateAutoLoginTokenData and back.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenData

internal object AutoLoginTokenAdapter : Adapter<CreateAutoLoginTokenData> {
  private val selectionNames = listOf("createAutoLoginToken")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateAutoLoginTokenData {
    var createAutoLoginToken: String? = null

    // selectName gives 0 for each createAutoLoginToken field it meets, and any other result ends
    // the loop. A repeated field therefore keeps its last value.
    while (true) {
      when (reader.selectName(selectionNames)) {
        0 -> createAutoLoginToken = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The !! throws NullPointerException if the field never appeared, so an empty object cannot be
    // parsed.
    return CreateAutoLoginTokenData(
        createAutoLoginToken = createAutoLoginToken!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateAutoLoginTokenData) {
    writer.name("createAutoLoginToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.createAutoLoginToken)
  }
}
