/*
 * Builds a Sender from one JSON object by reading it once for __typename and then once for each
 * fragment: profile, presence, friendship, social evidence and block fields. Each fragment adapter
 * receives the same object after a rewind, so all five see every field and pick out their own.
 * toJson writes __typename and then lets each fragment adapter put its fields into that same
 * object, in the same order used for reading.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.Sender
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipHolderAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceAdapter

private val RESPONSE_NAMES = listOf("__typename")


public object MultiFragmentProfileAdapter : Adapter<Sender> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sender {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException before any fragment is read.
    checkNotNull(_typename) {
      "__typename was not found"
    }
    // Each rewind() before a fragment is required. Without it the next adapter would start at the
    // end of the object and find none of its fields. Rewinding needs a buffered reader.
    reader.rewind()
    val playerFieldsData = ProfileAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val presenceFields = PresenceAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val friendshipFieldsFragment = FriendshipHolderAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val socialEvidenceFields = SocialEvidenceAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    val blockFields = BlockAdapter.fromJson(reader, customScalarAdapters)
    return Sender(
      __typename = _typename,
      playerFields = playerFieldsData,
      presenceFields = presenceFields,
      friendshipFields = friendshipFieldsFragment,
      socialEvidenceFields = socialEvidenceFields,
      blockFields = blockFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Sender,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No field name is written before these calls, so each fragment's fields sit beside __typename
    // in one flat object.
    ProfileAdapter.toJson(writer, customScalarAdapters, value.playerFields)
    PresenceAdapter.toJson(writer, customScalarAdapters, value.presenceFields)
    FriendshipHolderAdapter.toJson(writer, customScalarAdapters, value.friendshipFields)
    SocialEvidenceAdapter.toJson(writer, customScalarAdapters, value.socialEvidenceFields)
    BlockAdapter.toJson(writer, customScalarAdapters, value.blockFields)
  }
}
