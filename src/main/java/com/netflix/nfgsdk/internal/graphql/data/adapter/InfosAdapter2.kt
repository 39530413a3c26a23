/*
 * Converts a RevokePushConsentInfos to and from a JSON object with one optional "infos" array,
 * each element a nullable nested object handled by SuccessAdapter. fromJson and toJson use the
 * same adapter chain, so a value written by one reads back through the other.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PresenceInfo2
import com.netflix.nfgsdk.internal.graphql.data.RevokePushConsentInfos

public object InfosAdapter2 : Adapter<RevokePushConsentInfos> {
  private val RESPONSE_NAMES: List<String> = listOf("infos")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RevokePushConsentInfos {
    // Stays null when "infos" never appears, and the outer nullable() also turns a JSON null array
    // into null.
    var infos: List<PresenceInfo2?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The chain reads inside out: obj() parses each element with SuccessAdapter, nullable()
        // allows null elements, list() reads the array, and the outer nullable() allows a null
        // array. For example, [{...}, null] gives a two-entry list whose second entry is null.
        0 -> infos = SuccessAdapter.obj().nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return RevokePushConsentInfos(
      infos = infos
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RevokePushConsentInfos,
  ) {
    writer.name("infos")
    SuccessAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.infos)
  }
}
