package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.PreferredLanguage

internal object PreferredLanguageResultAdapter : Adapter<PreferredLanguage> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferredLanguage {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) {
      "__typename was not found"
    }

    // Each inline fragment is read again from the start of the object when __typename matches it
    reader.rewind()
    val onPlayer_SavePreferredLanguageSuccess = if (possibleTypes("NGPPlayer_SavePreferredLanguageSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
      PreferredLanguageAdapter2.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.rewind()
    val onNGPPlayer_PreferredLanguageInvalidError = if (possibleTypes("NGPPlayer_PreferredLanguageInvalidError").evaluate(customScalarAdapters.variables(), __typename)) {
      InvalidLanguageErrorAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    reader.rewind()
    val onNGPPlayer_SavePreferredLanguageError = if (possibleTypes("NGPPlayer_SavePreferredLanguageError").evaluate(customScalarAdapters.variables(), __typename)) {
      DescriptionAdapter5.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return PreferredLanguage(
      __typename = __typename,
      success = onPlayer_SavePreferredLanguageSuccess,
      invalidLanguageError = onNGPPlayer_PreferredLanguageInvalidError,
      saveError = onNGPPlayer_SavePreferredLanguageError,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreferredLanguage) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    if (value.success != null) {
      PreferredLanguageAdapter2.toJson(writer, customScalarAdapters, value.success)
    }
    if (value.invalidLanguageError != null) {
      InvalidLanguageErrorAdapter.toJson(writer, customScalarAdapters, value.invalidLanguageError)
    }
    if (value.saveError != null) {
      DescriptionAdapter5.toJson(writer, customScalarAdapters, value.saveError)
    }
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
