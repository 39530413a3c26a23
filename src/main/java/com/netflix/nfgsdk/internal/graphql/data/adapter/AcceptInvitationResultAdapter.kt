/*
 * Reads a polymorphic accept-invitation result by first finding __typename, then rewinding the
 * buffered object. For each of five concrete type names, it reads that type's fields with that
 * type's own adapter, but only when the name matches. The five names differ, so at most one part
 * is filled and the rest stay null; an unknown type name leaves all five null but keeps
 * __typename. Writing reverses this by emitting __typename and then each non-null part into the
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
import com.netflix.nfgsdk.internal.graphql.data.AcceptInvitationError
import com.netflix.nfgsdk.internal.graphql.data.AcceptInvitationResult
import com.netflix.nfgsdk.internal.graphql.data.AcceptInvitationSuccess
import com.netflix.nfgsdk.internal.graphql.data.AssociatedPlayerFriendshipLimitError
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerFriendshipLimitError
import com.netflix.nfgsdk.internal.graphql.data.InvitationNotFoundError

public object AcceptInvitationResultAdapter : Adapter<AcceptInvitationResult> {
  /**
   * Only __typename is matched on the first pass; every other key is left for the per-type
   * adapters after the rewind.
   */
  private val SELECTION_NAMES = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AcceptInvitationResult {
    var typename: String? = null
    loop@ while (true) {
      when (reader.selectName(SELECTION_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing __typename throws IllegalStateException through error(), because without it no
    // branch below can be chosen.
    val `__typename_` = typename ?: error("__typename was not found")

    var acceptInvitationSuccess: AcceptInvitationSuccess? = null
    // rewind returns the reader to the start of this object so the type's adapter sees every field
    // again; it needs a reader that can go back, such as the buffered one from obj(true) in
    // AcceptInvitationAdapter.
    reader.rewind()
    // evaluate is true only when typename equals the listed name; for example,
    // "NGPFriendship_InvitationNotFoundError" skips this branch and fills only
    // invitationNotFoundError below.
    if (possibleTypes("NGPFriendship_AcceptInvitationSuccess").evaluate(customScalarAdapters.variables(), typename)) {
      acceptInvitationSuccess = SenderIdAdapter.fromJson(reader, customScalarAdapters)
    }

    var invitationNotFoundError: InvitationNotFoundError? = null
    reader.rewind()
    if (possibleTypes("NGPFriendship_InvitationNotFoundError").evaluate(customScalarAdapters.variables(), typename)) {
      invitationNotFoundError = DescriptionDataAdapter.fromJson(reader, customScalarAdapters)
    }

    var acceptInvitationError: AcceptInvitationError? = null
    // Each branch rewinds again, since the previous branch's adapter may have read to the end of
    // the object.
    reader.rewind()
    if (possibleTypes("NGPFriendship_AcceptInvitationError").evaluate(customScalarAdapters.variables(), typename)) {
      acceptInvitationError = NullableDescriptionAdapter.fromJson(reader, customScalarAdapters)
    }

    var currentPlayerFriendshipLimitError: CurrentPlayerFriendshipLimitError? = null
    reader.rewind()
    if (possibleTypes("NGPFriendship_CurrentPlayerFriendshipLimitError").evaluate(customScalarAdapters.variables(), typename)) {
      currentPlayerFriendshipLimitError = DescriptionAdapter4.fromJson(reader, customScalarAdapters)
    }

    var associatedPlayerFriendshipLimitError: AssociatedPlayerFriendshipLimitError? = null
    reader.rewind()
    if (possibleTypes("NGPFriendship_AssociatedPlayerFriendshipLimitError").evaluate(customScalarAdapters.variables(), typename)) {
      associatedPlayerFriendshipLimitError = DescriptionAdapter13.fromJson(reader, customScalarAdapters)
    }

    return AcceptInvitationResult(
      __typename = `__typename_`,
      acceptInvitationSuccess = acceptInvitationSuccess,
      invitationNotFoundError = invitationNotFoundError,
      acceptInvitationError = acceptInvitationError,
      currentPlayerFriendshipLimitError = currentPlayerFriendshipLimitError,
      associatedPlayerFriendshipLimitError = associatedPlayerFriendshipLimitError
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AcceptInvitationResult
  ) {
    writeAcceptInvitationResult(writer, customScalarAdapters, value)
  }

  /**
   * No object bounds are written here; the caller's obj wrapper opens the object, and the type
   * adapters add their fields after __typename inside it.
   */
  public fun writeAcceptInvitationResult(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AcceptInvitationResult
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Null parts are skipped, so a value read by fromJson writes back only the part that matched
    // its __typename.
    if (value.acceptInvitationSuccess != null) {
      SenderIdAdapter.toJson(writer, customScalarAdapters, value.acceptInvitationSuccess)
    }
    if (value.invitationNotFoundError != null) {
      DescriptionDataAdapter.toJson(writer, customScalarAdapters, value.invitationNotFoundError)
    }
    if (value.acceptInvitationError != null) {
      NullableDescriptionAdapter.toJson(writer, customScalarAdapters,
          value.acceptInvitationError)
    }
    if (value.currentPlayerFriendshipLimitError != null) {
      DescriptionAdapter4.toJson(writer, customScalarAdapters,
          value.currentPlayerFriendshipLimitError)
    }
    if (value.associatedPlayerFriendshipLimitError != null) {
      DescriptionAdapter13.toJson(writer, customScalarAdapters,
          value.associatedPlayerFriendshipLimitError)
    }
  }
}
