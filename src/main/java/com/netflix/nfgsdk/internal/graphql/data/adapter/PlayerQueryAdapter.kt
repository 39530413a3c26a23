/*
 * Decodes a polymorphic player result whose concrete kind is given by __typename: a player, a
 * not-found error or a lookup error. fromJson reads __typename, then for each of the three type
 * names evaluates whether it matches, and on a match parses the same object with the matching
 * adapter. NgpPlayerResult keeps the typename plus one nullable property per kind, and the
 * properties whose condition failed stay null. writeValue reverses this by writing __typename and
 * then the fields of every non-null kind into one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.LookupErrorData
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerResult
import com.netflix.nfgsdk.internal.graphql.data.NotFoundErrorData
import com.netflix.nfgsdk.internal.graphql.data.OnNGPPlayer

object PlayerQueryAdapter : Adapter<NgpPlayerResult> {
  private val TYPENAME_FIELDS: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerResult {
    var typename_: String? = null
    while (true) {
      when (reader.selectName(TYPENAME_FIELDS)) {
        0 -> {
          typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    // A missing __typename fails with IllegalStateException. Otherwise the rewind returns the
    // reader to the first key before the type checks.
    if (typename_ == null) {
      throw IllegalStateException("__typename was not found")
    } else {
      reader.rewind()
    }
    // Every possible type is checked; the reader is rewound before each one
    var player: OnNGPPlayer? = null
    var playerNotFoundError: NotFoundErrorData? = null
    var playerLookupError: LookupErrorData? = null
    // The evaluate call is true when typename_ is among the listed type names. For example, a
    // typename of "NGPPlayerLookupError" fails this check and the next one, so only
    // playerLookupError gets filled.
    if (possibleTypes("NGPPlayer").evaluate(customScalarAdapters.variables(), typename_)) {
      player = PlayerFragmentAdapter.fromJson(reader, customScalarAdapters)
    }
    // This rewind runs whether or not the previous branch ran, so each adapter starts from the
    // object's first key.
    reader.rewind()
    if (possibleTypes("NGPPlayerNotFoundError").evaluate(customScalarAdapters.variables(), typename_)) {
      playerNotFoundError = PlayerDescriptionAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    if (possibleTypes("NGPPlayerLookupError").evaluate(customScalarAdapters.variables(), typename_)) {
      playerLookupError = PlayerDescriptionAdapter4.fromJson(reader, customScalarAdapters)
    }
    return NgpPlayerResult(
      typename = typename_,
      player = player,
      playerNotFoundError = playerNotFoundError,
      playerLookupError = playerLookupError
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: NgpPlayerResult
  ) {
    writeValue(writer, customScalarAdapters, value_)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: NgpPlayerResult
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value_.typename)
    // Null kinds are skipped, so only the fields of the matched kind follow __typename in the
    // output.
    if (value_.player != null) {
      // writeValue is called directly here instead of toJson; for PlayerFragmentAdapter both
      // produce the same output, since its toJson only forwards to writeValue.
      PlayerFragmentAdapter.writeValue(writer, customScalarAdapters, value_.player)
    }
    if (value_.playerNotFoundError != null) {
      PlayerDescriptionAdapter.toJson(writer, customScalarAdapters, value_.playerNotFoundError)
    }
    if (value_.playerLookupError != null) {
      PlayerDescriptionAdapter4.toJson(writer, customScalarAdapters,
          value_.playerLookupError)
    }
  }
}
