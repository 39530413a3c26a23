/*
 * Describes the NgpFriendshipRejectInvitation GraphQL mutation, which sends one
 * NGPFriendship_RejectInvitationInput object and yields a RejectInvitationWrapper. The Apollo
 * runtime uses the fixed ID and name and writes the input under the "input" variable. It parses
 * the reply with RejectInvitationWrapperAdapter against RejectFriendshipInvitationSelections under
 * a root "data" field of the mutation type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RejectInvitationWrapperAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.RejectFriendshipInvitationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_RejectInvitationInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SenderIdAdapter

public data class RejectFriendshipInvitationMutation(
  public val input: NGPFriendship_RejectInvitationInput
) : Mutation<RejectInvitationWrapper> {
  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  /**
   * Always throws, because no query text is kept and the operation is known only by OPERATION_ID.
   */
  public override fun document(): String = throw IllegalStateException("The query document was removed from this operation. "
      + "Use generateQueryDocument.set(true) if you need it")

  public override fun adapter(): Adapter<RejectInvitationWrapper> = RejectInvitationWrapperAdapter.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder(
    name = "data",
    type = MutationType.type
  )
      .selections(RejectFriendshipInvitationSelections.selections)
      .build()

  /**
   * Writes a single "input" key whose value is the whole input object.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    // Wrapping SenderIdAdapter with obj() makes it write the input as a JSON object.
    SenderIdAdapter.obj().toJson(writer, customScalarAdapters, input)
  }

  public override fun toString(): String = "NgpFriendshipRejectInvitationMutation(input=$input)"

  public companion object {
    public const val OPERATION_ID: String = "95cb7176-76f3-4ec0-985e-12f6b834aaf9"

    public const val OPERATION_NAME: String = "NgpFriendshipRejectInvitation"
  }
}
