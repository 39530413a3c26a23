/*
 * Describes a GraphQL mutation that sends a list of achievement updates. The Apollo runtime writes
 * that list through serializeVariables and sends the operation under its fixed id and name. It
 * then parses the reply with AchievementUnlockAdapter into AchievementUnlockResult, following
 * AchievementUnlockSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AchievementUnlockAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AchievementUnlockSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AchievementUpdateAdapter

data class UnlockAchievementsMutation(
  val input: ArrayList<*>
) : Mutation<AchievementUnlockResult> {
  override fun adapter(): Adapter<AchievementUnlockResult> = AchievementUnlockAdapter.obj()

  /**
   * Throws IllegalStateException on every call, because no query text is kept.
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
      MutationType.type).selections(selections = AchievementUnlockSelections.selections).build()

  /**
   * input is an untyped ArrayList, so the list adapter built from AchievementUpdateAdapter is cast
   * to accept Any elements. Element types are therefore not checked until the adapter writes each
   * one. The list adapter writes input as a JSON array, so an empty list goes out as an empty
   * array.
   */
  @Suppress("UNCHECKED_CAST")
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    (AchievementUpdateAdapter.obj().list() as Adapter<List<Any?>>).toJson(writer,
        customScalarAdapters, input)
  }

  /**
   * A constant id that, together with name(), is the only identifier of this mutation that the
   * class carries.
   */
  override fun id(): String = "56c6c379-0970-4527-9d35-b5501e1f4706"

  override fun name(): String = "unlockAchievements"

  override fun toString(): String = "UnlockAchievementsMutation(input=$input)"
}
