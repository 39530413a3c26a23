/*
 * Describes to Apollo the mutation that removes a player block. It returns the operation id and
 * name, the `RemovePlayerBlockAdapter` for the result and a root field from
 * `RemovePlayerBlockSelections`, and it serializes `input` as the only variable. Instances compare
 * equal when their inputs do.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RemovePlayerBlockAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.RemovePlayerBlockSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.RemovePlayerBlockInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RemovePlayerBlockInputAdapter

class PlayerPrivacyRemoveBlockMutation(
  val input: RemovePlayerBlockInput,
) : Mutation<RemovePlayerBlockResult> {
  override fun id(): String = OPERATION_ID

  /**
   * The text document is not kept, so calling this always throws `IllegalStateException`.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<RemovePlayerBlockResult> = RemovePlayerBlockAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(RemovePlayerBlockSelections.selections).build()

  /**
   * Emits the `input` key and then delegates the value to `RemovePlayerBlockInputAdapter`. Both
   * are written inside the object the caller opened.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    RemovePlayerBlockInputAdapter.obj().toJson(writer, customScalarAdapters, input)
  }

  override fun toString(): String = "NgpPlayerPrivacyRemoveBlockMutation(input=$input)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlayerPrivacyRemoveBlockMutation) return false

    if (input != other.input) return false
    return true
  }

  /**
   * Derived from `input.playerId` alone, while `equals` compares the whole `input`. Edits must
   * keep equal instances producing the same hash.
   */
  override fun hashCode(): Int {
    var result = input.playerId.hashCode()
    return result
  }

  companion object {

     const val OPERATION_ID: String =
        "507e7d99-7d6f-45b3-a0e9-3e6e23dde9f2"

     const val OPERATION_NAME: String = "NgpPlayerPrivacyRemoveBlock"

  }
}
