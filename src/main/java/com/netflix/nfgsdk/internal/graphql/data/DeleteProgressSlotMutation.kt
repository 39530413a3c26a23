/*
 * Describes the NgpProgressDeleteSlot GraphQL mutation, which takes a slot name and an optional
 * snapshot ID and yields ProgressDeleteSlotData. The Apollo runtime reads the fixed ID and name
 * and writes the two variables through serializeVariables. It parses the reply with
 * ProgressDeleteSlotDataAdapter against DeleteSlotSelections under a root "data" field of the
 * mutation type. As a data class, two instances with the same arguments are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProgressDeleteSlotDataAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.DeleteSlotSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

public data class DeleteProgressSlotMutation(
  public val slotName: String,
  public val snapShotId: String?
) : Mutation<ProgressDeleteSlotData> {
  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  /**
   * Always throws, because no query text is kept and only OPERATION_ID names the operation.
   */
  public override fun document(): String = throw IllegalStateException("The query document was removed from this operation. "
      + "Use generateQueryDocument.set(true) if you need it")

  public override fun adapter(): Adapter<ProgressDeleteSlotData> = ProgressDeleteSlotDataAdapter.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder(
    name = "data",
    type = MutationType.type
  )
      .selections(DeleteSlotSelections.selections)
      .build()

  /**
   * Writes slotName, then snapShotId. slotName goes through the non-null StringAdapter, while
   * snapShotId uses NullableStringAdapter, so a null snapshot is written as JSON null.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("slotName")
    StringAdapter.toJson(writer, customScalarAdapters, slotName)
    writer.name("snapShotId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, snapShotId)
  }

  public override fun toString(): String =
      "NgpProgressDeleteSlotMutation(slotName=$slotName, snapShotId=$snapShotId)"

  public companion object {
    public const val OPERATION_ID: String = "afc2465b-4ea8-4f5d-95d3-0e3b99e6be82"

    public const val OPERATION_NAME: String = "NgpProgressDeleteSlot"
  }
}
