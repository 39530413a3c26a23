/*
 * Converts an AggregatedStatOutcome, a stat result typed as a success or as one of two error
 * types, to and from JSON. fromJson reads __typename first. Then, for each of three inline
 * fragments, it rewinds and, if the type name matches, lets that fragment's adapter read the same
 * object. A fragment whose type does not match stays null. toJson writes __typename and then the
 * fields of every non-null fragment into the current object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

public object StatResultAdapter2 : Adapter<AggregatedStatOutcome> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AggregatedStatOutcome {
    var __typename: String? = null
    // The scan looks only for __typename, and the check below throws IllegalStateException if the
    // object lacks it.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      __typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    check(__typename != null) {
      "__typename was not found"
    }
    // Every fragment read starts with a rewind, because the previous read moved the reader through
    // the object.
    reader.rewind()
    var statValueSuccess: StatValueSuccess? = null
    // evaluate is true when __typename is NGPStat_StatValueSuccess. For example, a __typename of
    // NGPStat_StatValueNotFoundError skips this branch, and only the third branch reads.
    if (possibleTypes("NGPStat_StatValueSuccess").evaluate(customScalarAdapters.variables(),
        __typename)) {
      statValueSuccess = StatAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    var unknownStatDefinitionError: UnknownStatDefinitionError? = null
    if (possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(
        customScalarAdapters.variables(), __typename)) {
      unknownStatDefinitionError =
          TypenameOnlyAdapter2.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    var statValueNotFoundError: StatValueNotFoundError? = null
    if (possibleTypes("NGPStat_StatValueNotFoundError").evaluate(
        customScalarAdapters.variables(), __typename)) {
      statValueNotFoundError =
          TypenameOnlyAdapter3.fromJson(reader, customScalarAdapters)
    }
    return AggregatedStatOutcome(
      __typename = __typename,
      onNGPStat_StatValueSuccess = statValueSuccess,
      onNGPStat_UnknownStatDefinitionError = unknownStatDefinitionError,
      onNGPStat_StatValueNotFoundError = statValueNotFoundError
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AggregatedStatOutcome,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onNGPStat_StatValueSuccess != null) {
      StatAdapter.toJson(writer, customScalarAdapters, value.onNGPStat_StatValueSuccess)
    }
    if (value.onNGPStat_UnknownStatDefinitionError != null) {
      TypenameOnlyAdapter2.toJson(writer, customScalarAdapters, value.onNGPStat_UnknownStatDefinitionError)
    }
    if (value.onNGPStat_StatValueNotFoundError != null) {
      TypenameOnlyAdapter3.toJson(writer, customScalarAdapters, value.onNGPStat_StatValueNotFoundError)
    }
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
