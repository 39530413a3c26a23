/*
 * Builds NgpSignupInit from an object that carries __typename plus the fields of a signup flow
 * state fragment. fromJson reads __typename first, then rewinds so SignupFlowStateAdapter2 parses
 * the same object from its start. toJson writes __typename and lets the fragment adapter add its
 * fields to the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupInit
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapter2

object TypenameSignupStateAdapter : Adapter<NgpSignupInit> {
  private val FIELD_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSignupInit {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException before the fragment is read.
    check(__typename != null) {
      "__typename was not found"
    }
    // Without the rewind, the fragment adapter would start after the fields already consumed and
    // could miss them.
    reader.rewind()
    val signupFlowState = SignupFlowStateAdapter2.fromJson(reader, customScalarAdapters)
    return NgpSignupInit(
      typename = __typename,
      signupFlowState = signupFlowState
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpSignupInit,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    SignupFlowStateAdapter2.toJson(writer, customScalarAdapters, value.signupFlowState)
  }
}
