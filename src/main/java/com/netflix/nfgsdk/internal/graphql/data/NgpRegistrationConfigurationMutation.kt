package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SignupInitDataAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SignupInitSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupOptions
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.StoreInfoInputAdapter

/**
 * Starts a signup flow (ngpSignupInit) and returns its first flow state, which the registration
 * screens read. options is left out of the variables when Absent.
 */
class NgpRegistrationConfigurationMutation(
  val options: Optional<NGPSignupOptions?> = Optional.Absent,
) : Mutation<NgpRegistrationConfigurationMutation.Data> {
  override fun id(): String = OPERATION_ID

  /**
   * Always throws: the operation is sent by id, no document text is held.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    if (options is Optional.Present) {
      writer.name("options")
      StoreInfoInputAdapter.obj().nullable().toJson(writer, customScalarAdapters, options.value)
    }
  }

  override fun adapter(): Adapter<Data> = SignupInitDataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = MutationType.type)
      .selections(SignupInitSelections.selections)
      .build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpRegistrationConfigurationMutation) return false
    return options == other.options
  }

  override fun hashCode(): Int = options.hashCode()

  override fun toString(): String = "NgpRegistrationConfigurationMutation(options=$options)"

  /**
   * ngpSignupInit is null when the service starts no flow.
   */
  data class Data(
    val ngpSignupInit: NgpSignupInit?,
  ) : Mutation.Data

  companion object {
    /**
     * Its persisted id is unknown: the operation name stands for it.
     */
    const val OPERATION_ID: String = "NgpRegistrationConfiguration"

    const val OPERATION_NAME: String = "NgpRegistrationConfiguration"
  }
}
