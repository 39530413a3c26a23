/*
 * Decodes the polymorphic result of rejecting a friendship invitation, where the object's
 * __typename decides which of three fragment adapters fills the matching field of
 * NgpFriendshipRejectInvitation. fromJson reads __typename, then rewinds and tests it against each
 * type condition in turn, so the same object is read up to four times and the reader must support
 * rewind. toJson writes __typename and then lets every non-null fragment write its fields into the
 * same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitation

public object RejectInvitationResultAdapter : Adapter<NgpFriendshipRejectInvitation> {
  public const val adapterVersion: Int = 8

  private val selectionNames: List<String> = listOf("__typename")


  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipRejectInvitation {
    var typename: String? = null
    while(true) {
      when (reader.selectName(selectionNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws an IllegalStateException, because no branch can be chosen
    // without it.
    check(typename != null) {
      "__typename was not found"
    }
    reader.rewind()
    // evaluate is true when typename is among the listed types. For typename
    // "NGPFriendship_InvitationNotFoundError" only the second branch fires, so
    // rejectInvitationSuccess and rejectInvitationError stay null.
    val rejectInvitationSuccess = if (possibleTypes("NGPFriendship_RejectInvitationSuccess").evaluate(
    customScalarAdapters.variables(), typename)) SenderIdAdapter2.fromJson(reader, customScalarAdapters) else null
    reader.rewind()
    val invitationNotFoundError = if (possibleTypes("NGPFriendship_InvitationNotFoundError").evaluate(
    customScalarAdapters.variables(), typename)) InvitationNotFoundErrorAdapter.fromJson(reader, customScalarAdapters) else null
    // Rewinding before every branch, even after one that read nothing, keeps each adapter starting
    // at the first field.
    reader.rewind()
    val rejectInvitationError = if (possibleTypes("NGPFriendship_RejectInvitationError").evaluate(
    customScalarAdapters.variables(), typename)) DescriptionAdapter11.fromJson(reader, customScalarAdapters) else null
    return NgpFriendshipRejectInvitation(
      __typename = typename,
      rejectInvitationSuccess = rejectInvitationSuccess,
      invitationNotFoundError = invitationNotFoundError,
      rejectInvitationError = rejectInvitationError
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpFriendshipRejectInvitation,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    value.rejectInvitationSuccess?.let{ SenderIdAdapter2.toJson(writer, customScalarAdapters, it)}
    value.invitationNotFoundError?.let{ InvitationNotFoundErrorAdapter.toJson(writer, customScalarAdapters, it)}
    value.rejectInvitationError?.let{ DescriptionAdapter11.toJson(writer, customScalarAdapters, it)}
  }
}
