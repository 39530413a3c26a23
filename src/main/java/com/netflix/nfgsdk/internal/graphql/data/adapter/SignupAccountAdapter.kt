/*
 * Reads and writes a SignupAccountConfirm, which combines two plain fields, __typename and an
 * optional account, with a signupFlowState fragment parsed from the same JSON object. fromJson
 * makes two passes: the first picks out the listed fields, then the reader is rewound and
 * SignupFlowStateAdapter2 reads the object again for its own fields. toJson writes the plain
 * fields and then lets the fragment adapter add its fields to the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.Account
import com.netflix.nfgsdk.internal.graphql.data.SignupAccountConfirm
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateAdapter2

object SignupAccountAdapter : Adapter<SignupAccountConfirm> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupAccountConfirm {
    var __typename: String? = null
    var account: Account? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> account = TypenameFragmentAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename ends parsing with IllegalStateException, while a missing or null
    // account is allowed to stay null.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // The fragment fields are read again from the start of the same object
    reader.rewind()
    val signupFlowState = SignupFlowStateAdapter2.fromJson(reader, customScalarAdapters)
    return SignupAccountConfirm(
      __typename = __typename,
      account = account,
      signupFlowState = signupFlowState
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SignupAccountConfirm
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("account")
    TypenameFragmentAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.account)
    // No name is written before this call, because SignupFlowStateAdapter2 writes its fields
    // straight into the object already being written.
    SignupFlowStateAdapter2.toJson(writer, customScalarAdapters, value.signupFlowState)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "account"
  )
}
