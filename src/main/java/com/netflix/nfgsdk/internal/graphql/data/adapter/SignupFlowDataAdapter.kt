/*
 * Turns a signup flow object into FlowState, pairing its __typename with a state that
 * SignupFlowStateAdapter2 reads from the same object, and writes the two back in that order.
 * Unlike the type-switching adapters, it reads the state for every type name, with no
 * possibleTypes check.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.FlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapter2

/**
 * Reads `__typename` first, then rewinds so that [SignupFlowStateAdapter2] can read the
 * fragment fields from the same object.
 */
public object SignupFlowDataAdapter : Adapter<FlowState> {
  private val SELECTION_NAMES = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FlowState {
    var typename: String? = null
    loop@ while (true) {
      when (reader.selectName(SELECTION_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing __typename stops the read with IllegalStateException before the state is parsed.
    val `__typename_` = typename ?: error("__typename was not found")

    reader.rewind()
    // The state is parsed after the rewind for any type name, so the fragment adapter starts again
    // at the object's first field.
    val state = SignupFlowStateAdapter2.fromJson(reader, customScalarAdapters)
    return FlowState(__typename = `__typename_`, state = state)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FlowState
  ) {
    writeSignupFlowData(writer, customScalarAdapters, value)
  }

  /**
   * Writes into an object the caller has already opened: __typename first, then the fields that
   * SignupFlowStateAdapter2 writes.
   */
  public fun writeSignupFlowData(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FlowState
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    SignupFlowStateAdapter2.toJson(writer, customScalarAdapters,
        value.state)
  }
}
