/*
 * Converts the "message" field of a throttled-suggestion error fragment to
 * SuggestHandleThrottledError and back, inside an object whose braces its caller handles.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SuggestHandleThrottledError

/**
 * Reads the inline fragment's only field, the required "message", from the enclosing object.
 */
object ThrottledErrorAdapter : Adapter<SuggestHandleThrottledError> {
  private val RESPONSE_NAMES: List<String> = listOf("message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestHandleThrottledError {
    var message: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // message!! throws NullPointerException when the object held no "message", so a throttled
    // error built here always carries its text.
    return SuggestHandleThrottledError(message = message!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestHandleThrottledError) {
    writeValue(writer, customScalarAdapters, value)
  }

  /**
   * Writes only the "message" name and value; toJson delegates here, so both paths produce the
   * same output.
   */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestHandleThrottledError) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
