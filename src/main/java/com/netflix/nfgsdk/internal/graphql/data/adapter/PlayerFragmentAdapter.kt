/*
 * Builds OnNGPPlayer from one JSON object that carries __typename plus the fields read by
 * ProfileAdapter, PresenceAdapter, FriendshipHolderAdapter, SocialEvidenceAdapter and
 * BlockAdapter, and writes it back in the same flat shape. fromJson reads __typename first, then
 * hands the whole object to each of the five adapters in turn. It rewinds before each one so that
 * every adapter starts from the object's first key, which means the reader must support rewind, as
 * a buffered reader does. writeValue emits __typename followed by each adapter's fields into the
 * same object, in the order fromJson reads them.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.OnNGPPlayer
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipHolderAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceAdapter

object PlayerFragmentAdapter : Adapter<OnNGPPlayer> {
  private val TYPENAME_FIELDS: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnNGPPlayer {
    var typename_: String? = null
    while (true) {
      // The scan stops as soon as selectName returns anything other than 0, including at the end
      // of the object.
      when (reader.selectName(TYPENAME_FIELDS)) {
        0 -> {
          typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    // A missing __typename fails with IllegalStateException. Otherwise the rewind undoes the scan
    // so that ProfileAdapter sees every key.
    if (typename_ == null) {
      throw IllegalStateException("__typename was not found")
    } else {
      reader.rewind()
    }
    val playerFields__ = ProfileAdapter.fromJson(reader, customScalarAdapters)
    // Each adapter consumes keys as it reads, so this rewind and the ones after it put the reader
    // back at the start before the next adapter reads the same object.
    reader.rewind()
    val presenceFields__ = PresenceAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val friendshipFields__ = FriendshipHolderAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val socialEvidenceFields__ = SocialEvidenceAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val blockFields__ = BlockAdapter.fromJson(reader, customScalarAdapters)
    return OnNGPPlayer(
      typename = typename_,
      playerFields = playerFields__,
      presenceFields = presenceFields__,
      friendshipFields = friendshipFields__,
      socialEvidenceFields = socialEvidenceFields__,
      blockFields = blockFields__
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: OnNGPPlayer
  ) {
    writeValue(writer, customScalarAdapters, value_)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: OnNGPPlayer
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value_.typename)
    // The adapters' fields are written flat into the already open object, without a name of their
    // own.
    ProfileAdapter.toJson(writer, customScalarAdapters, value_.playerFields)
    PresenceAdapter.toJson(writer, customScalarAdapters, value_.presenceFields)
    FriendshipHolderAdapter.toJson(writer, customScalarAdapters, value_.friendshipFields)
    SocialEvidenceAdapter.toJson(writer, customScalarAdapters, value_.socialEvidenceFields)
    BlockAdapter.toJson(writer, customScalarAdapters, value_.blockFields)
  }
}
