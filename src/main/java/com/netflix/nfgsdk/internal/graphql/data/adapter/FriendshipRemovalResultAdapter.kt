/*
 * Decodes a polymorphic friendship-removal result in two passes. The first pass finds
 * "__typename"; then, for each of three concrete types, the reader is rewound and the type name is
 * tested against that type. A matching branch parses the same object from the start with its own
 * adapter, and branches that do not match stay null. The reader must therefore support rewind.
 * writeData puts __typename and then the fields of whichever branch is set into one JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.Description2
import com.netflix.nfgsdk.internal.graphql.data.DescriptionField
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRemovalResult
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendSuccess

internal object FriendshipRemovalResultAdapter: Adapter<FriendshipRemovalResult> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipRemovalResult {
    var _typename: String? = null

    // The first pass looks only for "__typename": selectName skips any other name and returns -1
    // at the end of the object, which ends the loop.
    done@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@done
      }
    }

    // Without a type name no branch can be chosen, so a missing field fails here with an
    // IllegalStateException.
    check(_typename != null) {
      "__typename was not found"
    }

    // Rewinding puts the reader back at the object's first field, so the branch adapter also sees
    // the fields the first pass skipped.
    reader.rewind()
    var onRemoveFriendSuccess: RemoveFriendSuccess? = null
    var onFriendshipNotFoundError: Description2? = null
    var onRemoveFriendError: DescriptionField? = null

    var __typename = _typename
    // evaluate checks whether the type name is among the listed possible types; for example,
    // "NGPFriendship_RemoveFriendSuccess" fills only this branch and leaves the other two null.
    if (possibleTypes("NGPFriendship_RemoveFriendSuccess").evaluate(
        customScalarAdapters.variables(),
        __typename
      )
    ) {
      onRemoveFriendSuccess = PlayerIdAdapter.fromJson(reader, customScalarAdapters)
    }

    // Each test rewinds again because an earlier branch adapter may already have read through the
    // object.
    reader.rewind()
    __typename = _typename
    if (possibleTypes("NGPFriendship_FriendshipNotFoundError").evaluate(
        customScalarAdapters.variables(),
        __typename
      )
    ) {
      onFriendshipNotFoundError = DescriptionAdapter12.fromJson(reader, customScalarAdapters)
    }

    reader.rewind()
    __typename = _typename
    if (possibleTypes("NGPFriendship_RemoveFriendError").evaluate(
        customScalarAdapters.variables(),
        __typename
      )
    ) {
      onRemoveFriendError = DescriptionFieldAdapter.fromJson(reader, customScalarAdapters)
    }

    // The !! cannot throw here, since the check above already proved _typename non-null.
    return FriendshipRemovalResult(
      typename = _typename!!,
      removeFriendSuccess = onRemoveFriendSuccess,
      friendshipNotFoundError = onFriendshipNotFoundError,
      removeFriendError = onRemoveFriendError
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FriendshipRemovalResult
  ) {
    writeData(writer, customScalarAdapters, value)
  }

  fun writeData(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FriendshipRemovalResult
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    // Null branches are skipped, so after __typename only the fields of the branch that matched on
    // reading are written.
    if (value.removeFriendSuccess != null) {
      PlayerIdAdapter.toJson(writer, customScalarAdapters, value.removeFriendSuccess)
    }
    if (value.friendshipNotFoundError != null) {
      DescriptionAdapter12.writeDescription(writer, customScalarAdapters, value.friendshipNotFoundError)
    }
    if (value.removeFriendError != null) {
      DescriptionFieldAdapter.toJson(writer, customScalarAdapters, value.removeFriendError)
    }
  }

  const val VERSION = 8
}
