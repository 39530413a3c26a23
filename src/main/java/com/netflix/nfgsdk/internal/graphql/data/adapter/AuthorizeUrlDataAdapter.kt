/*
 * Maps the JSON for an OAuth2PKCEInitOutcome with fields codeChallenge, state and authorize_url,
 * of which only codeChallenge is required. The other two use nullable string adapters in both
 * directions. writeData writes only name/value pairs with no beginObject or endObject. That lets
 * TypenameAuthorizeAdapter call it to add these fields to an object it has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEInitOutcome

internal object AuthorizeUrlDataAdapter: Adapter<OAuth2PKCEInitOutcome> {
  /**
   * The index order (0 codeChallenge, 1 state, 2 authorize_url) must match the when branches, and
   * the key "authorize_url" is snake_case, unlike the other two.
   */
  private val RESPONSE_NAMES = listOf("codeChallenge", "state", "authorize_url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OAuth2PKCEInitOutcome {
    var _codeChallenge: String? = null
    var _state: String? = null
    var _authorizeUrl: String? = null

    loopName@ while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter needs a real string here; the two nullable adapters below also accept a
        // JSON null.
        0 -> _codeChallenge = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _authorizeUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)

        else -> break@loopName
      }
    }

    // If codeChallenge is absent, the !! throws a NullPointerException; an absent state or
    // authorize_url simply stays null.
    return OAuth2PKCEInitOutcome(
      codeChallenge = _codeChallenge!!,
      state = _state,
      authorize_url = _authorizeUrl
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OAuth2PKCEInitOutcome
  ) {
    writeData(writer, customScalarAdapters, value)
  }

  fun writeData(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OAuth2PKCEInitOutcome
  ) {
    // These written names must match RESPONSE_NAMES so that output read back through fromJson
    // gives the same value.
    writer.name("codeChallenge")
    StringAdapter.toJson(writer, customScalarAdapters, value.codeChallenge)
    writer.name("state")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
    writer.name("authorize_url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.authorize_url)
  }

  const val VERSION = 8
}
