/*
 * Describes to Apollo the mutation that confirms an account signup. It is built from a flow key
 * and optional input fields, and it always requests the `SQUARE_320` profile icon size. The class
 * supplies the operation id and name, the response adapter and a root field from
 * `SignupAccountConfirmSelections`. It writes three variables, and its `equals` compares only
 * `flowKey` and `fields`.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SignupAccountConfirmAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SignupAccountConfirmSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SignupConfirmInputAdapter

class SignupAccountConfirmMutation(
  public val flowKey: String,
  public val fields: NGPSignupAccountConfirmInputFields?,
) : Mutation<SignupAccountConfirmHolder> {
  override fun id(): String = OPERATION_ID

  /**
   * The text document is not kept, so calling this always throws `IllegalStateException`.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<SignupAccountConfirmHolder> = SignupAccountConfirmAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(SignupAccountConfirmSelections.signupAccountConfirmSelections).build()

  /**
   * Writes `flowKey`, `fields` and `profileIconSize` in that order into the caller's open object.
   * The `nullable()` wrapper lets a null `fields` be written as JSON null instead of failing.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    writer.name("flowKey")
    StringAdapter.toJson(writer, customScalarAdapters, flowKey)
    writer.name("fields")
    SignupConfirmInputAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, fields)
    writer.name("profileIconSize")
    // The profile icon size is always SQUARE_320
    writer.value("SQUARE_320")
  }

  override fun toString():
      String = "NgpSignupAccountConfirmMutation(flowKey=$flowKey, fields=$fields, profileIconSize=${ProfileIconSize.SQUARE_320})"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SignupAccountConfirmMutation) return false

    if (flowKey != other.flowKey) return false
    if (fields != other.fields) return false
    return true
  }

  /**
   * Computes `(flowKey.hashCode() * 31 + consentsHash) * 31 + SQUARE_320.hashCode()`, where
   * `consentsHash` is 0 if `fields` or its consents are null. An enum's `hashCode` is
   * identity-based, so the value can differ between process runs.
   */
  override fun hashCode(): Int {
    var result = flowKey.hashCode() * 31
    result = result + (fields?.consents?.hashCode() ?: 0)
    result = result * 31 + ProfileIconSize.SQUARE_320.hashCode()
    return result
  }

  companion object {

     const val OPERATION_ID: String =
        "4ae364e6-cf0f-4872-8e4e-ff2d1d795b25"

     const val OPERATION_NAME: String = "NgpSignupAccountConfirm"

  }
}
