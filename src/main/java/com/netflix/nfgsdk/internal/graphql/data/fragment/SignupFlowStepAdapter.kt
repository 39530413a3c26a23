/*
 * Reads a SignupFlowState.Title by first scanning its object for __typename, then rewinding and
 * letting ConsentOptionAdapter parse the same object into locValue. toJson writes __typename and
 * then the fragment's fields into the same object, with no nested key. The rewind needs a buffered
 * reader, such as the one obj(true) gives.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SignupFlowStepAdapter : Adapter<SignupFlowState.Title> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SignupFlowState.Title {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(TYPENAME_FIELDS)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException with this message before any rewind.
    check(__typename != null) {
      "__typename was not found"
    }
    // The fragment adapter reads the same object again from its start.
    reader.rewind()

    val locValue = ConsentOptionAdapter.fromJson(reader, customScalarAdapters)
    return SignupFlowState.Title(
      __typename = __typename,
      locValue = locValue
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SignupFlowState.Title,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    ConsentOptionAdapter.toJson(writer,
        customScalarAdapters, value.locValue)
  }

  private val TYPENAME_FIELDS: List<String> = listOf(
    "__typename"
  )
}
