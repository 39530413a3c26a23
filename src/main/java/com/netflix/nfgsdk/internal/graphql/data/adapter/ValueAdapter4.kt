/*
 * Reads and writes a CauseLocalizedString as a JSON object with one optional value string. It uses
 * the same name-matching loop as the other single-field adapters.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CauseLocalizedString

object ValueAdapter4 : Adapter<CauseLocalizedString> {
  val FIELD_NAMES = listOf("value")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CauseLocalizedString {
    var value: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // A null or missing value both yield a CauseLocalizedString whose value is null, because
        // nothing here rejects either case.
        0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CauseLocalizedString(
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CauseLocalizedString) {
    writer.name("value")
    // A null value is written as JSON null; the key is not omitted.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
