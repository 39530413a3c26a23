/*
 * Maps SignupContinue to and from a JSON object whose only field,
 * "ngpSignupReturningAccountContinue", holds an optional nested object stored as
 * signupContinueData. Reading runs the selectName loop and hands the nested object to
 * SignupFlowDataAdapter2 through obj(true).nullable(). Writing goes through writeSignupContinue
 * with the same wrapped adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SignupContinue
import com.netflix.nfgsdk.internal.graphql.data.SignupContinueData

public object SignupContinueAdapter : Adapter<SignupContinue> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "ngpSignupReturningAccountContinue"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SignupContinue {
    var signupContinueData: SignupContinueData? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> signupContinueData = SignupFlowDataAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // signupContinueData stays null when the field is absent or JSON null, and neither case raises
    // an exception.
    return SignupContinue(
      signupContinueData = signupContinueData
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignupContinue,
  ) {
    writeSignupContinue(writer, customScalarAdapters, value)
  }

  public fun writeSignupContinue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignupContinue,
  ) {
    // This key must match the string in RESPONSE_NAMES, or fromJson could not read back an object
    // written here.
    writer.name("ngpSignupReturningAccountContinue")
    SignupFlowDataAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.signupContinueData)
  }
}
