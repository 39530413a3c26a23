/*
 * Describes the remove-friend mutation to the Apollo runtime. It carries one RemoveFriendInput and
 * writes it as the input variable. The reply is parsed with RemoveFriendAdapter over
 * RemoveFriendSelections, and the operation is identified by id() and name() since document()
 * gives no query text. Being a data class, two instances with equal input compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RemoveFriendAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.RemoveFriendSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.RemoveFriendInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PlayerIdAdapter

data class RemoveFriendMutation(
  val input: RemoveFriendInput,
) : Mutation<RemoveFriendData> {
  override fun adapter(): Adapter<RemoveFriendData> = RemoveFriendAdapter.obj()

  /**
   * Throws IllegalStateException when called, so requests rely on id() instead of query text.
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", MutationType.type).selections(RemoveFriendSelections.selections).build()
  }

  /**
   * Writes the single variable entry; the name must be written before the value, or the JSON
   * writer has no key to attach it to.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    // The input is serialized by PlayerIdAdapter, and obj() wraps it so the value appears as a
    // nested JSON object under input.
    PlayerIdAdapter.obj().toJson(writer, customScalarAdapters, input)
  }

  override fun id(): String = "64addd18-2700-479d-ab03-9f402d50fe86"

  override fun name(): String = "NgpFriendshipRemoveFriend"

  /**
   * Replaces the data-class default so logs show the label NgpFriendshipRemoveFriendMutation.
   */
  override fun toString(): String = "NgpFriendshipRemoveFriendMutation(input=$input)"

  companion object
}
