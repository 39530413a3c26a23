package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER")
object TypedEntityAdapter2 : Adapter<Consent> {
  /**
   * Reading takes two passes: first __typename, then a rewind for the fragment. The reader must
   * therefore support rewind().
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Consent {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Copying to a val keeps the smart cast to non-null valid after the check below.
    val typename_ = typename
    if (typename_ == null) {
      throw IllegalStateException("__typename was not found")
    }

    // Read the fragment fields again from the start of the same object
    @Suppress("NAME_SHADOWING")
    reader.rewind()
    // After the rewind, ConsentFieldsAdapter reads from the start of the object, so it sees
    // __typename again.
    val consentFields = ConsentFieldsAdapter.fromJson(reader, customScalarAdapters)
    return Consent(
      typename = typename_,
      consentFields = consentFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Consent) {
    writer.writeTypedEntity(customScalarAdapters, value)
  }

  fun JsonWriter.writeTypedEntity(customScalarAdapters: CustomScalarAdapters, value: Consent) {
    name("__typename")
    StringAdapter.toJson(this, customScalarAdapters, value.__typename)

    // The fragment fields are written flat into the same object next to __typename, without a
    // nested name().
    ConsentFieldsAdapter.writeValue(this, customScalarAdapters, value.consentFields)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
