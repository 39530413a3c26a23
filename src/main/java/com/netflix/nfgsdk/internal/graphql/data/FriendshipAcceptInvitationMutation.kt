/*
 * Describes the accept-invitation mutation to Apollo. It returns the operation id and name, the
 * response adapter and the root field built from `AcceptInvitationSelections`, and it writes
 * `input` as the sole variable. It also supplies value equality on `input` so two instances with
 * equal inputs compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AcceptInvitationAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AcceptInvitationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipAcceptInvitationInput
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SenderIdInputAdapter

class FriendshipAcceptInvitationMutation(
  public val input: FriendshipAcceptInvitationInput,
) : Mutation<AcceptInvitationData> {
  override fun id(): String = OPERATION_ID

  /**
   * The text document is not kept, so any call here throws `IllegalStateException`. Only `id()`
   * and `name()` identify the operation.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<AcceptInvitationData> = AcceptInvitationAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(AcceptInvitationSelections.selections).build()

  /**
   * Writes the single `input` key into the variables object the caller has already begun, using
   * the sender-id input adapter to serialize the whole input.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    SenderIdInputAdapter.obj().toJson(writer, customScalarAdapters, input)
  }

  override fun toString(): String = "NgpFriendshipAcceptInvitationMutation(input=$input)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FriendshipAcceptInvitationMutation) return false

    if (input != other.input) return false
    return true
  }

  /**
   * Hashes only `input.senderId`, while `equals` compares the whole `input`. Any change to either
   * must keep equal instances hashing alike.
   */
  override fun hashCode(): Int {
    var result = input.senderId.hashCode()
    return result
  }

  companion object {
    const val OPERATION_ID: String =
        "f017518e-2d86-465c-9ad9-2f9e69c56c45"

    const val OPERATION_NAME: String = "NgpFriendshipAcceptInvitation"

  }
}
