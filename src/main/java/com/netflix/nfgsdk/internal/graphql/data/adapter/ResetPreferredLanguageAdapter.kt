/*
 * Decodes and encodes the response of the ngpPlayer_resetPreferredLanguage field, with the nested
 * object handled by ResetPreferredLanguageAdapter2.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguage
import com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageData

internal object ResetPreferredLanguageAdapter : Adapter<ResetPreferredLanguageData> {
  /**
   * This is the single selected key, and its JSON name differs from the resetPreferredLanguage
   * property it fills.
   */
  private val SELECTIONS: List<String> = listOf(
    "ngpPlayer_resetPreferredLanguage",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPreferredLanguageData {
    var resetPreferredLanguage: ResetPreferredLanguage? = null
    while (true) {
      when (reader.selectName(SELECTIONS)) {
        // ResetPreferredLanguageAdapter2 reads the nested object through a buffered obj(true)
        // wrapper; a missing or null key leaves the property null.
        0 -> resetPreferredLanguage = ResetPreferredLanguageAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ResetPreferredLanguageData(
      resetPreferredLanguage = resetPreferredLanguage
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetPreferredLanguageData) {
    writer.name("ngpPlayer_resetPreferredLanguage")
    // Uses the same wrapped adapter as fromJson, so a decoded value re-encodes to the same shape.
    ResetPreferredLanguageAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.resetPreferredLanguage)
  }
}
