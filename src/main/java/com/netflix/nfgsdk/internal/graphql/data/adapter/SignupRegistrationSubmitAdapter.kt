/*
 * Handles the top-level object of the signup registration submit response, whose only field is
 * `ngpSignupRegistrationSubmit`. SignupFlowStateWrapperAdapter decodes and encodes that field's
 * object, and SignupRegistrationSubmit holds the result as a nullable value.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SignupRegistrationSubmit
import com.netflix.nfgsdk.internal.graphql.data.SignupRegistrationSubmit2

/**
 * Adapter for the signup registration submit data, which holds the
 * `ngpSignupRegistrationSubmit` field.
 */
internal object SignupRegistrationSubmitAdapter : Adapter<SignupRegistrationSubmit> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SignupRegistrationSubmit {
    var _ngpSignupRegistrationSubmit: SignupRegistrationSubmit2? = null
    while (true) {
      when (reader.selectName(SELECTION_NAMES)) {
        // The buffering from obj(true) lets SignupFlowStateWrapperAdapter rewind to the start of
        // the nested object after reading `__typename`. nullable() gives null for a JSON null.
        0 -> _ngpSignupRegistrationSubmit =
            SignupFlowStateWrapperAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return SignupRegistrationSubmit(
      ngpSignupRegistrationSubmit = _ngpSignupRegistrationSubmit
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignupRegistrationSubmit,
  ) {
    // A null ngpSignupRegistrationSubmit is written as JSON null under this name, not left out.
    writer.name("ngpSignupRegistrationSubmit")
    SignupFlowStateWrapperAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.ngpSignupRegistrationSubmit)
  }

  private val SELECTION_NAMES: List<String> = listOf(
    "ngpSignupRegistrationSubmit",
  )

  public const val VERSION: Int = 8
}
