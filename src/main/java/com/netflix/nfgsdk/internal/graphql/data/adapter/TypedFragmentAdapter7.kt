/*
 * Builds an AggregatedStatValue by reading "__typename", rewinding, and parsing the same JSON
 * object again with StatResultAdapter2 into aggregatedStatOutcome. Unlike the friendship-removal
 * adapter, there is no type test: the outcome is parsed for every type name. The reader must be
 * rewindable. Writing puts __typename and then the outcome's output into the same writer position.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AggregatedStatValue
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatResultAdapter2

internal object TypedFragmentAdapter7: Adapter<AggregatedStatValue> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatValue {
    var _typename: String? = null

    done@ while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@done
      }
    }

    // A missing type name stops parsing with an IllegalStateException before the second pass
    // begins.
    check(_typename != null) {
        "__typename was not found"
    }

    // The second pass must restart at the object's first field, because the loop above skipped
    // every name except "__typename", and StatResultAdapter2 needs those fields.
    reader.rewind()
    var onAggregatedStatOutcome: AggregatedStatOutcome? = null

    onAggregatedStatOutcome = StatResultAdapter2.fromJson(reader, customScalarAdapters)

    return AggregatedStatValue(
      __typename = _typename!!,
      aggregatedStatOutcome = onAggregatedStatOutcome!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AggregatedStatValue
  ) {
    writeData(writer, customScalarAdapters, value)
  }

  fun writeData(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AggregatedStatValue
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // No field name is written before this call, so the outcome follows __typename directly at the
    // current writer position.
    StatResultAdapter2.toJson(writer, customScalarAdapters, value.aggregatedStatOutcome)

  }

  const val VERSION = 8
}
