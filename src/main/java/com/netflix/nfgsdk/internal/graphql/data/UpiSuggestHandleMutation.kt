/*
 * Describes a GraphQL mutation with a single Boolean prefetch variable, sent to the server by its
 * fixed operation ID. serializeVariables writes prefetch. adapter() parses the reply into
 * SuggestHandleWrapperData, and rootField() builds the SuggestHandleSelections tree under the
 * Mutation root type. equals and hashCode depend only on prefetch, so the class has just two
 * distinct values, one for true and one for false.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SuggestHandleWrapperAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SuggestHandleSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

class UpiSuggestHandleMutation(
  val prefetch: Boolean,
): Mutation<SuggestHandleWrapperData> {
  override fun id(): String = ID

  override fun adapter(): Adapter<SuggestHandleWrapperData> = SuggestHandleWrapperAdapter.obj()

  override fun name(): String = OPERATION_NAME

  /**
   * Always throws, because only the ID travels with this operation.
   */
  override fun document(): String =
      throw IllegalStateException(
          "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun rootField(): CompiledField =
      CompiledField.Builder(
              name = "data",
              type = MutationType.type
          )
          .selections(selections = SuggestHandleSelections.selections)
          .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    // Writes prefetch as a JSON boolean under its own name, without a surrounding object.
    writer.name("prefetch")
    BooleanAdapter.toJson(writer, customScalarAdapters, this.prefetch)
  }

  override fun toString(): String = "UpiSuggestHandleMutation(prefetch=$prefetch)"

  override fun equals(other: Any?): Boolean {
    if(this === other) return true

    if(other !is UpiSuggestHandleMutation) return false

    if(prefetch != other.prefetch) return false

    return true
  }

  /**
   * Hashes only prefetch, which matches the field that equals compares.
   */
  override fun hashCode(): Int = prefetch.hashCode()

  companion object {
    const val OPERATION_ID: String = "1957ccca-8c95-4a36-9958-65e0811ecf62"

    const val OPERATION_NAME: String = "upiSuggestHandle"

    const val ID: String = OPERATION_ID
  }
}
