/*
 * Decodes a Leaderboard2 whose extra fields depend on the object's runtime type. fromJson first
 * reads __typename, rewinds, and then lets ProfileSummaryAdapter read the whole object again, but
 * only when the type matches NGPLeaderboard. toJson writes the type name and then the fragment's
 * fields into the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.Leaderboard2
import com.netflix.nfgsdk.internal.graphql.data.ProfileSummary

object LeaderboardAdapter8 : Adapter<Leaderboard2> {
  val FIELD_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Leaderboard2 {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An object without __typename cannot be routed to a fragment, so decoding fails here with an
    // IllegalStateException.
    check(__typename != null) {
      "__typename was not found"
    }

    // The object is read again from its start for the matching fragment
    reader.rewind()
    var profileSummary: ProfileSummary? = null
    // For example, __typename "NGPLeaderboard" fills onNGPLeaderboard, while any other name, such
    // as "Foo", leaves it null.
    if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) {
      profileSummary = ProfileSummaryAdapter.fromJson(reader, customScalarAdapters)
    }

    return Leaderboard2(
        typename = __typename!!,
        onNGPLeaderboard = profileSummary
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Leaderboard2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // When there is no fragment, only __typename is written.
    if (value.onNGPLeaderboard != null) {
      ProfileSummaryAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
    }
  }
}
