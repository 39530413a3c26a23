/*
 * Decodes a Player by reading its __typename first and then letting IdentityAdapter parse the same
 * object again from the start into publicUser. The rewind step needs a reader that can go back,
 * such as the buffered one that obj(true) provides. Encoding mirrors this by writing __typename
 * and then IdentityAdapter's fields into the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentAdapter : Adapter<Player> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Player {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename fails with IllegalStateException before any rewind or delegation.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Rewind peeked __typename
    reader.rewind()
    val publicUser = IdentityAdapter.fromJson(reader, customScalarAdapters)
    return Player(
        __typename = __typename,
        publicUser = publicUser
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Player,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Player,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name call comes before this, so IdentityAdapter's keys land in the same JSON object right
    // after __typename.
    IdentityAdapter.toJson(writer, customScalarAdapters, value.publicUser)
  }
}
