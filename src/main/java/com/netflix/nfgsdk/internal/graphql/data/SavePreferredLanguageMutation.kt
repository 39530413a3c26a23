/*
 * Builds the SavePreferredLanguage mutation, whose only variable is the required language string.
 * The response is read by SavePreferredLanguageAdapter into SavePreferredLanguageData, over the
 * Mutation root with SavePreferredLanguageSelections. Because this is a data class, two instances
 * with the same language are equal and hash alike.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SavePreferredLanguageAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SavePreferredLanguageSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * Saves the player's preferred language for games (ngpPlayer_savePreferredLanguage).
 * Its persisted id is unknown, so it goes out blank: the server knows it by name.
 */
data class SavePreferredLanguageMutation(
  val preferredLanguage: String,
) : Mutation<SavePreferredLanguageData> {
  override fun id(): String = ""
  override fun name(): String = "SavePreferredLanguage"

  /**
   * error() throws IllegalStateException on every call.
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * StringAdapter is non-null, so a value always goes out. For example, preferredLanguage = "en"
   * writes "preferredLanguage":"en".
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("preferredLanguage")
    StringAdapter.toJson(writer, customScalarAdapters, preferredLanguage)
  }

  override fun adapter(): Adapter<SavePreferredLanguageData> = SavePreferredLanguageAdapter.obj()

  /**
   * The root is the Mutation type's "data", with the fields that SavePreferredLanguageAdapter
   * expects to read.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(SavePreferredLanguageSelections.selections).build()
}
