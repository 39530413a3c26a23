/*
 * Builds the Apollo mutation that marks achievements as read. serializeVariables turns each
 * MarkAchievementAsReadInput into a JSON object through AchievementRecordAdapter, and
 * AchievementUnlockedMarkAsReadAdapter parses the reply. The operation name sent is
 * AchievementUnlockedMarkAsRead, not the class name.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AchievementUnlockedMarkAsReadAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AchievementMarkAsReadSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MarkAchievementAsReadInput
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AchievementRecordAdapter

/**
 * Marks unlocked achievements as read (the player has been shown them). Its persisted id is
 * unknown, so it goes out blank: the server knows it by name.
 */
data class NotifyInput(
  val input: List<MarkAchievementAsReadInput>
) : Mutation<AchievementUnlockedMarkAsReadData> {
  /**
   * obj() wraps the adapter so the response data is read as one JSON object into
   * AchievementUnlockedMarkAsReadData.
   */
  override fun adapter(): Adapter<AchievementUnlockedMarkAsReadData> = AchievementUnlockedMarkAsReadAdapter.obj()

  /**
   * error() throws IllegalStateException on every call.
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * The root field is named "data" and is typed as the Mutation type, with
   * AchievementMarkAsReadSelections as its children.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
      MutationType.type).selections(selections = AchievementMarkAsReadSelections.selections).build()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    // obj() writes each element as a JSON object, and list() puts the elements in an array in
    // input order. Two inputs give a two-element array, and an empty list gives [].
    AchievementRecordAdapter.obj().list().toJson(writer, customScalarAdapters, input)
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String = ""
    /**
     * The server matches this string, so renaming the class changes nothing on the wire, while
     * changing this string does.
     */
    const val OPERATION_NAME: String = "AchievementUnlockedMarkAsRead"
  }
}
