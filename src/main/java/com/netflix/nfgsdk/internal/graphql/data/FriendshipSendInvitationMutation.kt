/*
 * Describes a send-invitation mutation for the Apollo runtime. It carries one
 * NGPFriendshipSendInvitationInput, writes it as the single input variable, and supplies the
 * compiled selections and the adapter that read the reply into SendInvitationData. The operation
 * is known by the companion's id and name, since document() has no text to give.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SendInvitationAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SendInvitationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendshipSendInvitationInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ReceiverIdAdapter

public class FriendshipSendInvitationMutation(
  @JvmField
  public val input: NGPFriendshipSendInvitationInput,
) : Mutation<SendInvitationData> {
  override fun id(): String = OPERATION_ID

  /**
   * Throws on every call, so any path that asks for the query text fails. Only id() and name()
   * identify the operation.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(SendInvitationSelections.selections).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The name must be written before its value. The adapter then writes the whole input as one
    // JSON object under it.
    writer.name("input")
    ReceiverIdAdapter.obj().toJson(writer, customScalarAdapters, input)
  }

  override fun adapter(): Adapter<SendInvitationData> = SendInvitationAdapter.obj()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FriendshipSendInvitationMutation) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash uses receiverId alone while equals compares the whole input. Inputs that share a
    // receiverId therefore collide in hash, but equals still tells them apart.
    return input.receiverId.hashCode()
  }

  public override fun toString(): String = "NgpFriendshipSendInvitationMutation(input=$input)"

  public companion object Reserved2 {
    public val OPERATION_ID: String = "071253fd-88c1-43b2-9aad-16c7e9973a44"

    public val OPERATION_NAME: String = "NgpFriendshipSendInvitation"
  }
}
