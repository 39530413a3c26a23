/*
 * Decodes the result of sending a friendship invitation, which arrives as one of six GraphQL
 * types, into SendInvitation and encodes it back. fromJson first scans the object for __typename.
 * Then, for each of the six types, it rewinds the reader and, when the typename matches, lets that
 * type's adapter re-read the object; the other properties stay null. writeValue writes __typename
 * and then each non-null branch in the same order, each adapter adding its fields to the same JSON
 * object. toJson only forwards to writeValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.SendInvitation

public object SendFriendshipInvitationResultAdapter : Adapter<SendInvitation> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SendInvitation {
    var typename: String? = null
    // Only __typename is listed, so this pass picks out the type and nothing else.
    while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
        }
    }
    // A result object without __typename cannot be routed to a branch and fails with
    // IllegalStateException.
    check(typename != null) { "__typename was not found" }

    // Rewinding before each check restarts the reader at the object's first field, because the
    // preceding scan or a matching adapter has already consumed the fields.
    reader.rewind()
    val sendInvitationSuccess =
        if (possibleTypes("NGPFriendship_SendInvitationSuccess").evaluate(
        customScalarAdapters.variables(), typename)) {
      ReceiverIdAdapter.fromJson(reader, customScalarAdapters)
    } else null

    reader.rewind()
    // For example, a typename of NGPFriendship_DuplicateInvitationError makes only this check
    // true, so LabelDescriptionAdapter reads the object and every other branch is null.
    val duplicateInvitationError =
        if (possibleTypes("NGPFriendship_DuplicateInvitationError").evaluate(
        customScalarAdapters.variables(), typename)) {
      LabelDescriptionAdapter.fromJson(reader, customScalarAdapters)
    } else null

    reader.rewind()
    val friendshipAlreadyExistsError =
        if (possibleTypes("NGPFriendship_FriendshipAlreadyExistsError").evaluate(
        customScalarAdapters.variables(), typename)) {
      DescriptionAdapter14.fromJson(reader, customScalarAdapters)
    } else null

    reader.rewind()
    val sendInvitationError =
        if (possibleTypes("NGPFriendship_SendInvitationError").evaluate(
        customScalarAdapters.variables(), typename)) {
      DescriptionAdapter15.fromJson(reader, customScalarAdapters)
    } else null

    reader.rewind()
    val currentPlayerFriendshipLimitError =
        if (possibleTypes("NGPFriendship_CurrentPlayerFriendshipLimitError").evaluate(
        customScalarAdapters.variables(), typename)) {
      ItemDescriptionAdapter.fromJson(reader, customScalarAdapters)
    } else null

    reader.rewind()
    val associatedPlayerFriendshipLimitError =
        if (possibleTypes("NGPFriendship_AssociatedPlayerFriendshipLimitError").evaluate(
        customScalarAdapters.variables(), typename)) {
      DescriptionAdapter13.fromJson(reader, customScalarAdapters)
    } else null

    // If the typename matches none of the six types, all six properties are null and only
    // __typename carries information.
    return SendInvitation(
      __typename = typename,
      sendInvitationSuccess = sendInvitationSuccess,
      duplicateInvitationError = duplicateInvitationError,
      friendshipAlreadyExistsError = friendshipAlreadyExistsError,
      sendInvitationError = sendInvitationError,
      currentPlayerFriendshipLimitError = currentPlayerFriendshipLimitError,
      associatedPlayerFriendshipLimitError = associatedPlayerFriendshipLimitError
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SendInvitation
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SendInvitation
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Null checks, not the typename, decide what is written, so a value built with several
    // non-null branches writes the fields of all of them.
    if (value.sendInvitationSuccess != null) {
      ReceiverIdAdapter.toJson(writer, customScalarAdapters, value.sendInvitationSuccess)
    }

    if (value.duplicateInvitationError != null) {
      LabelDescriptionAdapter.toJson(writer, customScalarAdapters, value.duplicateInvitationError)
    }

    if (value.friendshipAlreadyExistsError != null) {
      DescriptionAdapter14.toJson(writer, customScalarAdapters,
          value.friendshipAlreadyExistsError)
    }

    if (value.sendInvitationError != null) {
      DescriptionAdapter15.toJson(writer, customScalarAdapters, value.sendInvitationError)
    }

    if (value.currentPlayerFriendshipLimitError != null) {
      ItemDescriptionAdapter.toJson(writer, customScalarAdapters,
          value.currentPlayerFriendshipLimitError)
    }

    if (value.associatedPlayerFriendshipLimitError != null) {
      DescriptionAdapter13.toJson(writer, customScalarAdapters,
          value.associatedPlayerFriendshipLimitError)
    }
  }
}
