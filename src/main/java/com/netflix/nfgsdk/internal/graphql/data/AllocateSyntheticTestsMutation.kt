package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SyntheticTestsAllocationAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AllocateSyntheticTestsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.SyntheticAllocationPayload
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ClientVersionInputAdapter

/**
 * Asks the backend which synthetic test cells this install is allocated to. The payload is sent
 * as the operation variable appData (the schema argument it feeds is payload, see
 * AllocateSyntheticTestsSelections).
 */
data class AllocateSyntheticTestsMutation(
  val appData: SyntheticAllocationPayload,
) : Mutation<SyntheticTestsAllocation> {
  override fun adapter(): Adapter<SyntheticTestsAllocation> = SyntheticTestsAllocationAdapter.obj()

  /**
   * Always throws IllegalStateException; the operation is sent by id() and name() alone.
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", MutationType.type)
      .selections(AllocateSyntheticTestsSelections.allocateSyntheticTestsSelections).build()
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("appData")
    ClientVersionInputAdapter.obj().toJson(writer, customScalarAdapters, this.appData)
  }

  companion object {
    // The persisted operation id was not kept with this operation.
    const val OPERATION_ID: String = ""
    const val OPERATION_NAME: String = "AllocateSyntheticTests"
  }
}
