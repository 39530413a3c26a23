/*
 * Parses and writes a successful stat lookup as a name and an integer value, both required.
 * fromJson collects the two keys in any order while selectName matches them, then checks that both
 * are present. writeValue emits them in the fixed order of name first, then value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StatAdapter : Adapter<StatValueSuccess> {
  private val RESPONSE_NAMES: List<String> = listOf("statDefinitionName",
      "aggregatedStatValueAsInt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StatValueSuccess {
    // These nullable locals only track whether each key was seen; the constructor takes non-null
    // values.
    var statDefinitionName: String? = null
    var aggregatedStatValueAsInt: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> aggregatedStatValueAsInt = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing statDefinitionName or aggregatedStatValueAsInt makes its !! throw
    // NullPointerException, so incomplete input fails here instead of producing a partial result.
    return StatValueSuccess(
        statDefinitionName = statDefinitionName!!,
        aggregatedStatValueAsInt = aggregatedStatValueAsInt!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatValueSuccess,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatValueSuccess,
  ) {
    writer.name("statDefinitionName")
    StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
    writer.name("aggregatedStatValueAsInt")
    IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValueAsInt)
  }
}
