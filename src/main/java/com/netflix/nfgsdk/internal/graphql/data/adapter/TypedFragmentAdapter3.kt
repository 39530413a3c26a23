package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.TypedFragmentHolder
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatResultAdapter

/**
 * Reads one JSON object twice: here for __typename, then through StatResultAdapter for the
 * remaining fields.
 */
object TypedFragmentAdapter3 : Adapter<TypedFragmentHolder> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TypedFragmentHolder {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(SelectionSet)) {
        0 ->__typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Fails with IllegalStateException when __typename is absent.
    check(__typename != null){
      "__typename was not found"
    }
    // Without rewinding, StatResultAdapter would start after __typename and miss the fields before
    // it.
    reader.rewind()
    val statOutcome = StatResultAdapter.fromJson(reader, customScalarAdapters)
    return TypedFragmentHolder(
  typename = __typename,
      statOutcome = statOutcome 
)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TypedFragmentHolder,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    StatResultAdapter.writeStatResult(
      writer = writer,
      customScalarAdapters = customScalarAdapters,
      value = value.statOutcome
    )
  }

  /**
   * Only __typename is matched here; all other fields are left for StatResultAdapter after the
   * rewind.
   */
  private val SelectionSet: List<String> = listOf(
    "__typename",
  )
}
