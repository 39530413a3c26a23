/*
 * Defines a mutation with no variables whose reply ResetPreferredLanguageAdapter reads into
 * ResetPreferredLanguageData. rootField describes that reply from a "data" root typed as the
 * mutation type, using ResetPreferredLanguageSelections.selections. document() throws
 * IllegalStateException if called, which leaves id() and name() to identify the operation.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ResetPreferredLanguageAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.ResetPreferredLanguageSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

class ResetPreferredLanguageMutation : Mutation<ResetPreferredLanguageData> {
  override fun id(): String = "57719d15-9b90-4f6d-834f-34dd98d81f90"
  override fun name(): String = "ResetPreferredLanguage"

  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * There are no variables to send, so the writer gets no names or values.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<ResetPreferredLanguageData> = ResetPreferredLanguageAdapter.obj()
  /**
   * These selections and the adapter describe the same reply, so a change to one must be matched
   * in the other.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = MutationType.type
    )
        .selections(ResetPreferredLanguageSelections.selections)
        .build()
  }
}
