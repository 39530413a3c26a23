/*
 * Converts an AlertFields fragment to and from JSON: fromJson matches each name against the four
 * listed ones and hands its value to the adapter for that slot, and toJson writes the same four
 * names in the same order. title and message share the buffered localized-string adapter, code is
 * a plain nullable string, and action has its own object adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Fragment adapter of [AlertFields]. The localized strings are buffered (obj(true)) so that their
 * adapters can rewind after __typename; an absent field reads as null.
 */
object AlertFieldsAdapter : Adapter<AlertFields> {
  /**
   * The index of each name is the case that handles it in fromJson's when, so adding or reordering
   * a name means changing both.
   */
  private val RESPONSE_NAMES: List<String> = listOf("title", "message", "code", "action")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields {
    var title: AlertFields.Text? = null
    var message: AlertFields.Text? = null
    var code: String? = null
    var action: AlertFields.Label? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() turns a JSON null into a null title without calling the object adapter;
        // obj(true) opens the object and buffers it.
        0 -> title = TypenameConsentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> message = TypenameConsentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        2 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> action = AlertLabelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AlertFields(
      title = title,
      message = message,
      code = code,
      action = action,
    )
  }

  /** Writes the fields only; the caller opens and closes the object. */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields) {
    // All four names are written even when a value is null, so a null field comes out as JSON null
    // instead of being left out.
    writer.name("title")
    TypenameConsentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
    writer.name("message")
    TypenameConsentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.message)
    writer.name("code")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("action")
    AlertLabelAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.action)
  }
}
