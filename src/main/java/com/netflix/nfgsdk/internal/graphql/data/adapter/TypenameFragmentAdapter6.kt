package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.TypenameFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.StartDatesAdapter

object TypenameFragmentAdapter6 : Adapter<TypenameFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameFragment {
    var _typename: String? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws IllegalStateException when the object lacks __typename.
    check(_typename != null) {
      "__typename was not found"
    }

    // Read the same object again for the fragment's fields
    reader.rewind()
    // rewind works only on a buffered reader, hence obj(true) at the call sites. StartDatesAdapter
    // then sees every field of the object, __typename included.
    val startDatesAdapter = StartDatesAdapter.fromJson(reader, customScalarAdapters)

    return TypenameFragment(
            typename = _typename,
            recurringStateEntries = startDatesAdapter,
    )
  }

  /**
   * Writes __typename and the fragment's fields into the same object, without nesting.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameFragment) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    StartDatesAdapter.toJson(writer,customScalarAdapters,value.recurringStateEntries)
  }

  private val RESPONSE_NAMES = listOf("__typename")
}
