/*
 * Defines an Apollo mutation that sends profileGuid, an optional profileAccessPin and an optional
 * gameplaySessionId as variables, and NgpProfileSwitchAdapter parses its response into
 * ProfileSwitchData. As a data class, two instances built with equal arguments are equal. Because
 * document() throws, the operation can only be identified by OPERATION_ID and OPERATION_NAME.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpProfileSwitchAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.ProfileSwitchSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

data class ProfileSwitchMutation(
  val profileGuid: String,

  val profileAccessPin: String?,

  val gameplaySessionId: String?
) : Mutation<ProfileSwitchData> {
  /**
   * The id of the Operation
   */
  override fun id(): String = Companion.OPERATION_ID

  /**
   * The document of the Operation
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * The name of the Operation
   */
  override fun name(): String = Companion.OPERATION_NAME

  /**
   * Writes three name/value pairs in a fixed order, so the caller must already have opened the
   * enclosing JSON object. For example, guid "g1", no PIN and session "s1" produce profileGuid
   * "g1", profileAccessPin null and gameplaySessionId "s1".
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("profileGuid")
    StringAdapter.toJson(writer, customScalarAdapters, profileGuid)
    writer.name("profileAccessPin")
    // NullableStringAdapter writes an explicit JSON null for a null value, so this key is present
    // even when there is no PIN.
    NullableStringAdapter.toJson(writer, customScalarAdapters, profileAccessPin)
    writer.name("gameplaySessionId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, gameplaySessionId)
  }

  override fun adapter(): Adapter<ProfileSwitchData> = NgpProfileSwitchAdapter.obj()

  /**
   * Describes the expected response shape by pairing the mutation root type with
   * ProfileSwitchSelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  )
  .selections(ProfileSwitchSelections.selections)
  .build()

  companion object {
    const val OPERATION_ID: String = "e3c97541-bafb-4a09-b9ae-7aea1bb2aefc"

    const val OPERATION_NAME: String = "ProfileSwitch"
  }
}
