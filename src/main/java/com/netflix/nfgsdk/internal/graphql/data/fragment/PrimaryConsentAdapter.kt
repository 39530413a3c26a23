/*
 * Reads and writes a PrimaryConsent: __typename in a first pass, then the same object's consent
 * fields through ConsentFieldsAdapter, which toJson writes after the type name.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PrimaryConsentAdapter : Adapter<PrimaryConsent> {
  private val RESPONSE_KEYS = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrimaryConsent {
    var _typename: String? = null
    // Stops at the first selectName result other than 0, and only index 0, __typename, is stored.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    val __typename = _typename
    // A missing __typename throws IllegalStateException instead of building a partial PrimaryConsent.
    check(__typename != null) { "__typename was not found" }
    // Read the same object again for the fragment's own fields
    reader.rewind()
    // This second pass starts from the beginning, so consent fields are read even when they came
    // before __typename.
    val consentFields = ConsentFieldsAdapter.fromJson(reader, customScalarAdapters)

    return PrimaryConsent(
      __typename = __typename,
      consentFields = consentFields
    )
  }

  /**
   * Writes no beginObject or endObject; the enclosing adapter frames the object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrimaryConsent) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ConsentFieldsAdapter.toJson(writer, customScalarAdapters, value.consentFields)
  }
}
