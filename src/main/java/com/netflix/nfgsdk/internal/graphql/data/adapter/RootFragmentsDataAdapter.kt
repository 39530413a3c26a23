/*
 * Builds a Player from one response object by applying four fragment adapters to the same fields.
 * After the type name is checked, the reader is rewound before each of the profile, presence,
 * friendship and block adapters, so each one reads the object from its start. None of the
 * fragments depends on the type name, so all four are always parsed. Writing puts __typename first
 * and then lets each fragment adapter add its own fields to the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.Player
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipHolderAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileAdapter

public object RootFragmentsDataAdapter : Adapter<Player> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Player {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing type name throws IllegalStateException before any fragment is read.
    check(__typename != null) {
      "__typename was not found"
    }

    // Each rewind is needed because the previous step may leave the reader partway through the
    // object; without one, the next adapter would miss fields.
    reader.rewind()
    val playerFields = ProfileAdapter.fromJson(reader, customScalarAdapters)

    reader.rewind()
    val presenceFields = PresenceAdapter.fromJson(reader, customScalarAdapters)

    reader.rewind()
    val friendshipFields = FriendshipHolderAdapter.fromJson(reader, customScalarAdapters)

    reader.rewind()
    val blockFields = BlockAdapter.fromJson(reader, customScalarAdapters)

    return Player(
      __typename = __typename,
      playerFields = playerFields,
      presenceFields = presenceFields,
      friendshipFields = friendshipFields,
      blockFields = blockFields
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Player,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Player,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    ProfileAdapter.toJson(writer, customScalarAdapters, value.playerFields)

    PresenceAdapter.toJson(writer, customScalarAdapters, value.presenceFields)

    FriendshipHolderAdapter.writeFriendshipHolder(writer, customScalarAdapters, value.friendshipFields)

    BlockAdapter.toJson(writer, customScalarAdapters, value.blockFields)
  }
}
