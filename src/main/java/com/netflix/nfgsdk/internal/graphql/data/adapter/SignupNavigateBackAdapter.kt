/*
 * Converts SignupNavigateBackData to and from JSON with the single field "ngpSignupNavigateBack",
 * whose object is parsed and written by SignupFlowStateHolderAdapter under obj(true).nullable().
 * fromJson stops once selectName no longer returns index 0, and returns data whose navigateBack
 * may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NavigateBack
import com.netflix.nfgsdk.internal.graphql.data.SignupNavigateBackData

object SignupNavigateBackAdapter : Adapter<SignupNavigateBackData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupNavigateBackData {
    var navigateBack: NavigateBack? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> navigateBack = SignupFlowStateHolderAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is required here: an absent or JSON null "ngpSignupNavigateBack" leaves
    // navigateBack null without throwing.
    return SignupNavigateBackData(
      navigateBack = navigateBack
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SignupNavigateBackData
  ) {
    writer.name("ngpSignupNavigateBack")
    SignupFlowStateHolderAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.navigateBack)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "ngpSignupNavigateBack"
  )
}
