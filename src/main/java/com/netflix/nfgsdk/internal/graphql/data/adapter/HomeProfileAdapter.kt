/*
 * Reads one player object into several fragment views at once and writes them back as a single
 * flat object. fromJson first scans for __typename, then rewinds the reader before each fragment
 * adapter so every one reads the same object from its start. It bundles the results into
 * PlayerFragments. writeValue emits __typename followed by each fragment's fields into the one
 * enclosing object the caller opened, so all fragments share that object's field names.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PlayerFragments
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipHolderAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceAdapter

/**
 * Adapter for [PlayerFragments].
 */
object HomeProfileAdapter : Adapter<PlayerFragments> {
  val VERSION: Int = 8

  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PlayerFragments {
    var typename: String? = null
    while (true) {
      // Only __typename is matched here; the loop ends once selectName returns anything other than
      // 0.
      val __typename_double = reader.selectName(RESPONSE_NAMES)
      when (__typename_double) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException with this message before any fragment is
    // read.
    checkNotNull(typename) {
      "__typename was not found"
    }
    // Without this rewind, ProfileAdapter would start where the __typename scan stopped and miss
    // any fields that came before it. The same holds before each later adapter.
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
    // typename is known to be non-null after checkNotNull, so no !! is needed here.
    return PlayerFragments(
      __typename = typename,
      playerFields = playerFields,
      presenceFields = presenceFields,
      friendshipFields = friendshipFields,
      socialEvidenceFields = socialEvidenceFields,
      blockFields = blockFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerFragments
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerFragments
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ProfileAdapter.toJson(writer, customScalarAdapters, value.playerFields)
    PresenceAdapter.toJson(writer, customScalarAdapters, value.presenceFields)
    FriendshipHolderAdapter.writeFriendshipHolder(writer, customScalarAdapters,
        value.friendshipFields)
    SocialEvidenceAdapter.toJson(writer, customScalarAdapters, value.socialEvidenceFields)
    BlockAdapter.toJson(writer, customScalarAdapters, value.blockFields)
  }
}
