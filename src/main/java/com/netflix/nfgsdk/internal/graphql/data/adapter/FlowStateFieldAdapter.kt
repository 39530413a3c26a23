/*
 * Maps SignupRequired, which holds one nullable "flowState" object, to and from JSON. Both
 * directions hand the nested object to SignupFlowDataAdapter with the same obj(true) and
 * nullable() wrapping, so output written here can be read back the same way.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.FlowState
import com.netflix.nfgsdk.internal.graphql.data.SignupRequired

internal object FlowStateFieldAdapter : Adapter<SignupRequired> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupRequired {
    var flowState: FlowState? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object before SignupFlowDataAdapter reads it, so that
        // adapter can rewind inside it. nullable() turns a JSON null into a null flowState.
        0 -> flowState = SignupFlowDataAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SignupRequired(
      flowState = flowState,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupRequired) {
    writer.name("flowState")
    SignupFlowDataAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.flowState)
  }

  private val RESPONSE_NAMES: List<String> = listOf("flowState")
}
