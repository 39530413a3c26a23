package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProgressSlotsAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SlotsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * The profile's progress slots: each slot's name and current snapshot id. It takes no variables.
 * Its persisted id is unknown, so it goes out blank: the server knows it by
 * name.
 */
class ProgressSlotsQuery : Query<ProgressSlots> {
  override fun id(): String = OPERATION_ID
  override fun name(): String = OPERATION_NAME

  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<ProgressSlots> = ProgressSlotsAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryType.type)
    .selections(SlotsSelections.selections)
    .build()

  override fun equals(other: Any?): Boolean = other is ProgressSlotsQuery

  override fun hashCode(): Int = ProgressSlotsQuery::class.hashCode()

  companion object {
    const val OPERATION_ID: String = ""
    const val OPERATION_NAME: String = "NgpProgressSlots"
  }
}
