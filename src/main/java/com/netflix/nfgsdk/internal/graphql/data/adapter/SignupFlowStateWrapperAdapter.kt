/*
 * Decodes a signup registration submit payload by reading `__typename`, rewinding, and then
 * reading the shared SignupFlowState fragment from the same object with SignupFlowStateAdapter2.
 * Unlike the union adapters, it makes no type check: the fragment is always read once the typename
 * is found. toJson writes `__typename`, followed by the fragment's fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SignupRegistrationSubmit2
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapter2

/**
 * Reads `__typename`, then rewinds and reads the shared [SignupFlowState]
 * fragment from the same object.
 */
internal object SignupFlowStateWrapperAdapter : Adapter<SignupRegistrationSubmit2> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SignupRegistrationSubmit2 {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(SELECTION_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The typename is required, so decoding throws IllegalStateException before the fragment is
    // read if `__typename` never appears.
    if (_typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Rewinding lets the fragment adapter see fields that came before `__typename` in the JSON.
    reader.rewind()
    val _signupFlowState = SignupFlowStateAdapter2.fromJson(reader, customScalarAdapters)
    return SignupRegistrationSubmit2(
      __typename = _typename,
      signupFlowState = _signupFlowState
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignupRegistrationSubmit2,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    SignupFlowStateAdapter2.toJson(writer, customScalarAdapters, value.signupFlowState)
  }

  private val SELECTION_NAMES: List<String> = listOf(
    "__typename",
  )

  public const val VERSION: Int = 8
}
