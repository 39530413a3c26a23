/*
 * Maps an object holding a suggested handle and a wait time in milliseconds to
 * OnNGPPlayerSuggestedHandle and back. fromJson collects the two fields in any order. writeValue
 * emits them as handle then nextAvailableAfterMillis, and toJson just delegates to it.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.OnNGPPlayerSuggestedHandle

public object RateLimitInfoAdapter : Adapter<OnNGPPlayerSuggestedHandle> {
  private val RESPONSE_NAMES: List<String> = listOf("handle", "nextAvailableAfterMillis")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnNGPPlayerSuggestedHandle {
    var handle: String? = null
    // Both fields are kept nullable while scanning so that a missing field can be detected once
    // the loop ends.
    var nextAvailableAfterMillis: Int? = null
    while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
            0 -> handle = StringAdapter.fromJson(reader, customScalarAdapters)
            // IntAdapter reads the number as Int, so the wait is bounded by Int range: 2147483647
            // ms is about 24.8 days.
            1 -> nextAvailableAfterMillis = IntAdapter.fromJson(reader, customScalarAdapters)
            else -> break
        }
    }

    // Both fields are required, and a missing handle or nextAvailableAfterMillis throws
    // NullPointerException through !!.
    return OnNGPPlayerSuggestedHandle(
      handle = handle!!,
      nextAvailableAfterMillis = nextAvailableAfterMillis!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnNGPPlayerSuggestedHandle
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnNGPPlayerSuggestedHandle
  ) {
    writer.name("handle")
    StringAdapter.toJson(writer, customScalarAdapters, value.handle)

    writer.name("nextAvailableAfterMillis")
    IntAdapter.toJson(writer, customScalarAdapters, value.nextAvailableAfterMillis)
  }
}
