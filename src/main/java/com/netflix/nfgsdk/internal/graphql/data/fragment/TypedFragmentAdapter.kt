/*
 * Decodes a SignupFlowState.SecondaryLabel in two passes over one JSON object. It first finds
 * __typename, then rewinds and lets ConsentOptionAdapter read the locValue fields from the start.
 * Writing mirrors this by emitting __typename and then whatever ConsentOptionAdapter.writeValue
 * adds.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedFragmentAdapter : Adapter<SignupFlowState.SecondaryLabel> {
  private val FIELD_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SignupFlowState.SecondaryLabel {
    var typename: String? = null
    // Only __typename is taken in this pass. The later rewind needs a reader that can restart the
    // object, as one buffered through obj(true) can.
    do {
      val __typename = reader.selectName(FIELD_NAMES)
      when (__typename) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    } while(true)
    // Throws IllegalStateException when the object has no __typename, before any rewind happens.
    checkNotNull(typename) { "__typename was not found" }
    // Read the same object again from its start for the fragment fields
    reader.rewind()
    val locValue = ConsentOptionAdapter.fromJson(reader, customScalarAdapters)
    return SignupFlowState.SecondaryLabel(
      __typename = typename,
      locValue = locValue
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SignupFlowState.SecondaryLabel,
  ) {
    writeFragment(writer, customScalarAdapters, value)
  }

  fun writeFragment(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SignupFlowState.SecondaryLabel,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ConsentOptionAdapter.writeValue(writer, customScalarAdapters, value.locValue)
  }
}
