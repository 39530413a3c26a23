/*
 * Reads an OnPress in two passes. The loop finds __typename, the reader is rewound, and
 * ActionFragmentAdapter parses the object again from its start into anyAction. toJson flattens
 * both into one object, writing __typename first and then the fragment's own keys. CardAdapter
 * wraps this adapter with obj(true), so the rewind has a buffered object to return to.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedEntityAdapter : Adapter<OnPress> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnPress {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(TYPENAME_FIELDS)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename, check throws IllegalStateException and ActionFragmentAdapter never runs.
    check(__typename != null) {
      "__typename was not found"
    }
    // The fragment adapter reads the same object again from its start.
    reader.rewind()

    val anyAction =
      ActionFragmentAdapter.fromJson(reader,
          customScalarAdapters)
    return OnPress(
      __typename = __typename,
      anyAction = anyAction
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnPress,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    ActionFragmentAdapter.toJson(writer, customScalarAdapters, value.anyAction)
  }

  private val TYPENAME_FIELDS: List<String> = listOf(
    "__typename"
  )
}
