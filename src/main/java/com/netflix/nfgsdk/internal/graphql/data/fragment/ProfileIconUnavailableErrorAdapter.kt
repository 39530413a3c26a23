/*
 * Converts ProfileIconUnavailableError to and from JSON. fromJson loops over selectName until the
 * object holds no more listed names. toJson writes the message name and value into an object the
 * caller opens and closes.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads and writes ProfileIconUnavailableError: its required message. */
object ProfileIconUnavailableErrorAdapter : Adapter<ProfileIconUnavailableError> {
  private val RESPONSE_NAMES: List<String> = listOf("message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileIconUnavailableError {
    var message: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Keys other than message are skipped; if message appears twice, the later value wins.
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! throws NullPointerException when no message key was read.
    return ProfileIconUnavailableError(message = message!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileIconUnavailableError) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
