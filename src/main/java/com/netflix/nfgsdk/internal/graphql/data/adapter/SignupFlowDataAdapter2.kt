/*
 * Builds SignupContinueData from one JSON object: it reads __typename first, then rereads the
 * whole object through SignupFlowStateAdapter2 to fill state. Writing reverses this. __typename
 * goes out under its own name, and the fragment's fields follow in the same object with no
 * wrapping key, so a round trip keeps the flat shape.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SignupContinueData
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapter2

object SignupFlowDataAdapter2 : Adapter<SignupContinueData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SignupContinueData {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(SelectionSet)) {
        0 ->__typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename stops parsing with IllegalStateException before the fragment is read.
    check(__typename != null){
      "__typename was not found"
    }
    // The rewind returns the reader to the object's start, because the loop above may already be
    // past fields that the fragment needs.
    reader.rewind()
    val signupFlowState = SignupFlowStateAdapter2.fromJson(reader, customScalarAdapters)
    return SignupContinueData(
  typename = __typename,
      state = signupFlowState 
)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignupContinueData,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    SignupFlowStateAdapter2.toJson(
      writer = writer,
      customScalarAdapters = customScalarAdapters,
      value = value.state
    )
  }

  private val SelectionSet: List<String> = listOf(
    "__typename",
  )
}
