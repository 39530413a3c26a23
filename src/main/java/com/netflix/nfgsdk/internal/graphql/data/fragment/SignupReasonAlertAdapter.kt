/*
 * Maps a signup error with a required reason and an optional alert between JSON and
 * SignupFlowState.Error, delegating the alert object to SignupFlowStateAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.AlertReason

object SignupReasonAlertAdapter : Adapter<SignupFlowState.Error> {
  private val RESPONSE_NAMES: List<String> = listOf("reason", "alert")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SignupFlowState.Error {
    var _reason: AlertReason? = null
    var _alert: SignupFlowState.Alert? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // reason arrives as a raw string and is converted with AlertReason.fromRawValue; toJson
        // writes its rawValue back.
        0 -> _reason = AlertReason.fromRawValue(reader.nextString()!!.toString())
        1 -> _alert = SignupFlowStateAdapter.obj(false).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // A missing reason key makes the !! throw a NullPointerException, while a missing or null
    // alert simply leaves alert null.
    return SignupFlowState.Error(
      reason = _reason!!,
      alert = _alert
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignupFlowState.Error,
  ) {
    writer.name("reason")
    writer.value(value.reason.rawValue)
    writer.name("alert")
    // obj(false) streams the alert object without buffering, matching the read side.
    SignupFlowStateAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.alert)
  }

  const val VERSION: Int = 8
}
