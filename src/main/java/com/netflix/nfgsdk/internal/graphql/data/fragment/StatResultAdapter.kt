/*
 * Converts the result of a stat submission between JSON and StatOutcome, whose fields cover one
 * success type and two error types. Reading scans for __typename, then rewinds before each of
 * three type checks so that every matching branch adapter reads the object from its start. Writing
 * emits __typename and then the fields of each non-null branch into the one object the caller has
 * opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object StatResultAdapter : Adapter<StatOutcome> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatOutcome {
    var __typename: String? = null
    var typename: SubmitStatValueAsIntSuccess? = null
    var typename_1: UnknownStatDefinitionError? = null
    var typename_2: ArchivedStatDefinitionError? = null
    while (true) {
      when (reader.selectName(SELECTION_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename no branch can be chosen, so reading stops with an IllegalStateException.
    check(__typename != null) { "__typename was not found" }
    reader.rewind()
    // For example, a __typename of "NGPStat_UnknownStatDefinitionError" fails this check and the
    // archived one, so only unknownStatDefinitionError is set and the other two stay null.
    if (possibleTypes("NGPStat_SubmitStatValueAsIntSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
      typename = StatDataAdapter.fromJson(reader, customScalarAdapters)
    }
    // Each rewind is needed because the previous branch adapter may have consumed the object.
    reader.rewind()
    if (possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(customScalarAdapters.variables(), __typename)) {
      typename_1 = TypenameOnlyAdapter2.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    if (possibleTypes("NGPStat_ArchivedStatDefinitionError").evaluate(customScalarAdapters.variables(), __typename)) {
      typename_2 = TypenameOnlyAdapter.fromJson(reader, customScalarAdapters)
    }
    return StatOutcome(
      __typename = __typename,
      submitStatValueAsIntSuccess = typename,
      unknownStatDefinitionError = typename_1,
      archivedStatDefinitionError = typename_2
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatOutcome) {
    writeStatResult(writer, customScalarAdapters, value, )
  }

  fun writeStatResult(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StatOutcome,
  ) {
    
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    
    
    // Branches are written in the same order they are read, and a null branch writes nothing.
    val typename = value.submitStatValueAsIntSuccess
    if (typename != null) {
      StatDataAdapter.toJson(writer, customScalarAdapters, typename)
    }

    
    
    val typename_1 = value.unknownStatDefinitionError
    if (typename_1 != null) {
      TypenameOnlyAdapter2.toJson(writer, customScalarAdapters, typename_1)
    }

    
    
    val typename_2 = value.archivedStatDefinitionError
    if (typename_2 != null) {
      TypenameOnlyAdapter.writeTypenameOnly(writer, customScalarAdapters, typename_2)
    }

    
  }

  private val SELECTION_NAMES: List<String> = listOf(
    "__typename"
  )

  const val VERSION: Int = 8
}
