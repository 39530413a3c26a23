/*
 * Describes a GraphQL query that reads one progress slot by name. The Apollo runtime writes
 * slotName as the only variable and identifies the query by its fixed id and name. It then parses
 * the reply with ProgressSlotDataAdapter into ProgressSlotData, following SlotSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProgressSlotDataAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SlotSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

data class ProgressReadSlotQuery(
  val slotName: String
) : Query<ProgressSlotData> {
  override fun adapter(): Adapter<ProgressSlotData> = ProgressSlotDataAdapter.obj()

  /**
   * Throws IllegalStateException on every call, because no query text is kept.
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
      QueryType.type).selections(selections = SlotSelections.selections).build()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // For a slotName of "save1", this writes the pair slotName:"save1". The name is not checked
    // here.
    writer.name("slotName")
    StringAdapter.toJson(writer, customScalarAdapters, slotName)
  }

  override fun toString(): String = "NgpProgressReadSlotQuery(slotName=$slotName)"

  /**
   * A constant id that, together with name(), is the only identifier of this query that the class
   * carries.
   */
  override fun id(): String = "a89a3b12-3041-44a8-bf04-b77d5701081b"

  override fun name(): String = "NgpProgressReadSlot"
}
