package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayer2

/**
 * The friendship fields apply whatever the type name is, so they are parsed without a type check.
 */
object RecommendationsNodeAdapter : Adapter<CurrentPlayer2> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayer2 {
    var _typename: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Throws IllegalStateException when __typename is absent, before the friendship fields are
    // read.
    check(_typename != null) {
      "__typename was not found"
    }

    // Read the object again from the start to parse the remaining fields
    reader.rewind()
    // Reads the same object again from the start. __typename is not in
    // FriendshipRecommendationsAdapter's name list, so that adapter leaves it to this one.
    val friendshipRecommendations = FriendshipRecommendationsAdapter.fromJson(reader, customScalarAdapters)

    return CurrentPlayer2(
        typename = _typename,
        friendshipRecommendations = friendshipRecommendations
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentPlayer2,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The recommendation fields are written into this object after __typename, with no extra
    // nesting.
    FriendshipRecommendationsAdapter.toJson(
      writer = writer,
      customScalarAdapters = customScalarAdapters,
      value = value.friendshipRecommendations
    )
  }
}
