/*
 * Converts the "message" field of a pool-exhausted error fragment to
 * HandleSuggestionsPoolExhaustedError and back, reading from and writing into an object whose
 * braces its caller handles.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.HandleSuggestionsPoolExhaustedError

/**
 * Reads the inline fragment's only field, the required "message", from the enclosing object.
 */
object PoolExhaustedErrorAdapter : Adapter<HandleSuggestionsPoolExhaustedError> {
  private val RESPONSE_NAMES: List<String> = listOf("message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HandleSuggestionsPoolExhaustedError {
    var message: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // message!! turns an absent "message" into a NullPointerException, so every value built here
    // carries its text.
    return HandleSuggestionsPoolExhaustedError(message = message!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HandleSuggestionsPoolExhaustedError) {
    writeValue(writer, customScalarAdapters, value)
  }

  /**
   * Emits just the "message" name and string with no object braces; toJson delegates here, so both
   * entry points write the same output into an object that is already open.
   */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HandleSuggestionsPoolExhaustedError) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
