/*
 * Decodes a leaderboard field whose concrete type is known only from __typename, and attaches the
 * NGPLeaderboard inline-fragment fields only when that type applies. fromJson reads __typename,
 * rewinds, and lets NamedEntriesAdapter read the same object when the type matches; otherwise
 * onNGPLeaderboard stays null. writeValue writes __typename, then writes the fragment fields only
 * when they are present.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpLeaderboard6

/**
 * Adapter for [NgpLeaderboard6].
 */
object LeaderboardAdapter3 : Adapter<NgpLeaderboard6> {
  val VERSION: Int = 8

  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpLeaderboard6 {
    var typename: String? = null
    while (true) {
      val __typename_double = reader.selectName(RESPONSE_NAMES)
      when (__typename_double) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws IllegalStateException if the object has no __typename, since the fragment choice
    // below depends on it.
    checkNotNull(typename) {
      "__typename was not found"
    }
    reader.rewind()
    // evaluate checks the typename against the possible types. For example, __typename
    // "NGPLeaderboard" fills onNGPLeaderboard, while any other typename leaves it null.
    val onNGPLeaderboard =
        if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) {
      NamedEntriesAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    return NgpLeaderboard6(
      __typename = typename,
      onNGPLeaderboard = onNGPLeaderboard
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpLeaderboard6
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpLeaderboard6
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onNGPLeaderboard != null) {
      NamedEntriesAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
    }
  }
}
