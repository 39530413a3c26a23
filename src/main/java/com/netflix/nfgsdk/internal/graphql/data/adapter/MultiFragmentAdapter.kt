/*
 * Builds a FriendshipPlayer from one JSON object. It reads __typename, then lets five fragment
 * adapters each parse the same object from its start, with a rewind before each one. None of the
 * fragments depends on the type name, so all five are always parsed and stored. Writing puts
 * __typename first and then each fragment's fields into the one object the caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.FriendshipPlayer
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipHolderAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceAdapter

/** Adapter for [FriendshipPlayer]. */
object MultiFragmentAdapter : Adapter<FriendshipPlayer> {
  private val FIELD_NAMES = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): FriendshipPlayer {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws IllegalStateException if __typename was never selected, before any fragment is
    // parsed.
    val __typenameValue = checkNotNull(__typename) {
      "__typename was not found"
    }

    // Every fragment read below needs a rewind first, because each adapter reads through the
    // object. A new fragment added here needs the same rewind-then-read pair.
    reader.rewind()
    val playerFields = ProfileAdapter.fromJson(reader, customScalarAdapters)

    reader.rewind()
    val presenceFields = PresenceAdapter.fromJson(reader, customScalarAdapters)

    reader.rewind()
    val friendshipFields = FriendshipHolderAdapter.fromJson(reader, customScalarAdapters)

    reader.rewind()
    val socialEvidenceFields = SocialEvidenceAdapter.fromJson(reader, customScalarAdapters)

    reader.rewind()
    val blockFields = BlockAdapter.fromJson(reader, customScalarAdapters)

    // The type name is stored in the typename property, and each fragment result goes into its own
    // property.
    return FriendshipPlayer(
      typename = __typenameValue,
      playerFields = playerFields,
      presenceFields = presenceFields,
      friendshipFields = friendshipFields,
      socialEvidenceFields = socialEvidenceFields,
      blockFields = blockFields,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FriendshipPlayer,
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FriendshipPlayer,
  ) {
    // The write order follows the read order, with __typename first.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    ProfileAdapter.toJson(writer, customScalarAdapters, value.playerFields)
    PresenceAdapter.toJson(writer, customScalarAdapters, value.presenceFields)
    // The friendship fragment is written through writeFriendshipHolder rather than toJson, unlike
    // the other four.
    FriendshipHolderAdapter.writeFriendshipHolder(writer, customScalarAdapters, value.friendshipFields)
    SocialEvidenceAdapter.toJson(writer, customScalarAdapters, value.socialEvidenceFields)
    BlockAdapter.toJson(writer, customScalarAdapters, value.blockFields)
  }

  const val VERSION = 8
}
