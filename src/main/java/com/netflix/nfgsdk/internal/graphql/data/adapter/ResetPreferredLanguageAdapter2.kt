/*
 * Reads the reset-preferred-language result, which may be a success or an error object. __typename
 * decides which of the two parts is filled, leaving the other null; both stay null for any other
 * type name. Writing puts __typename first, then the fields of whichever part is present, into the
 * same object without object bounds of its own.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.DescriptionHolder
import com.netflix.nfgsdk.internal.graphql.data.PreferredLanguageHolder
import com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguage

/**
 * Reads `__typename` first, then rewinds once per possible type and reads the fields of the
 * matching type.
 */
public object ResetPreferredLanguageAdapter2 : Adapter<ResetPreferredLanguage> {
  /**
   * Only __typename is matched on the first pass; other keys are skipped there and read after the
   * rewinds.
   */
  private val SELECTION_NAMES = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ResetPreferredLanguage {
    var typename: String? = null
    loop@ while (true) {
      when (reader.selectName(SELECTION_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Without __typename the read fails with IllegalStateException, since the branches below would
    // have nothing to compare.
    val `__typename_` = typename ?: error("__typename was not found")

    var preferredLanguage: PreferredLanguageHolder? = null
    // Rewinding before each branch makes each type adapter start at the first field of the object,
    // whatever the earlier pass consumed.
    reader.rewind()
    // For typename "NGPPlayer_ResetPreferredLanguageSuccess" only preferredLanguage is read; for
    // "NGPPlayer_ResetPreferredLanguageError" only description is read.
    if (possibleTypes("NGPPlayer_ResetPreferredLanguageSuccess").evaluate(customScalarAdapters.variables(), typename)) {
      preferredLanguage = PreferredLanguageAdapter.fromJson(reader, customScalarAdapters)
    }

    var description: DescriptionHolder? = null
    reader.rewind()
    if (possibleTypes("NGPPlayer_ResetPreferredLanguageError").evaluate(customScalarAdapters.variables(), typename)) {
      description = DescriptionAdapter2.fromJson(reader, customScalarAdapters)
    }

    return ResetPreferredLanguage(
      __typename = `__typename_`,
      preferredLanguage = preferredLanguage,
      description = description
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ResetPreferredLanguage
  ) {
    writeResetPreferredLanguage(writer, customScalarAdapters, value)
  }

  public fun writeResetPreferredLanguage(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ResetPreferredLanguage
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Parts that are null write nothing, so a value read from an unknown type writes back only its
    // __typename.
    if (value.preferredLanguage != null) {
      PreferredLanguageAdapter.toJson(writer, customScalarAdapters, value.preferredLanguage)
    }
    if (value.description != null) {
      DescriptionAdapter2.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
