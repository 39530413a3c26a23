/*
 * Describes one GraphQL mutation for the Apollo Kotlin runtime. The runtime writes the single
 * variable through serializeVariables, sends the operation under its fixed id and name, and parses
 * the reply with ReportPlayerAdapter into ReportPlayerData. The shape it reads follows
 * ReportPlayerSelections. The input is a SubmitGameModerationInput, serialized by
 * GameReportInputAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ReportPlayerAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.ReportPlayerSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitGameModerationInput
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.GameReportInputAdapter

data class FriendshipReportPlayerMutation(
  val input: SubmitGameModerationInput
) : Mutation<ReportPlayerData> {
  override fun adapter(): Adapter<ReportPlayerData> = ReportPlayerAdapter.obj()

  /**
   * Throws IllegalStateException on every call, because no query text is kept in this class.
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * Gives the runtime the response shape to walk: a root field named data of the mutation type,
   * with ReportPlayerSelections beneath it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
      MutationType.type).selections(selections = ReportPlayerSelections.selections).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The field name has to be written before its value. The object adapter then writes input as a
    // nested JSON object under that name.
    writer.name("input")
    GameReportInputAdapter.obj().toJson(writer, customScalarAdapters,
        input)
  }

  /**
   * A constant operation id. Because document() throws, this id and name() are the only
   * identifiers of the operation that the class carries.
   */
  override fun id(): String = "9ead8bf2-0473-4f75-b58a-767984933ad2"

  override fun name(): String = "NgpFriendshipReportPlayer"

  override fun toString(): String =
      "NgpFriendshipReportPlayerMutation(input=$input)"
}
