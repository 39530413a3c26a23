/*
 * Builds the Apollo mutation that changes one player privacy setting. serializeVariables writes
 * the input object by hand instead of through an input adapter. adapter() parses the reply into
 * PrivacySettingUpdateData, and rootField() lists the selected fields under the Mutation root. Of
 * the input, only its scope is read.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PrivacySettingUpdateAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.PlayerPrivacySettingSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacyUpdatePrivacySettingInput

/**
 * Sets who sees the current player online (PlayerPrivacySettingSelections, read by
 * PrivacySettingUpdateAdapter). The input goes out as the variable "input": the setting, always
 * GAME_PRESENCE, and its scope.
 */
class NgpPlayerPrivacyUpdatePrivacySettingMutation(
  val input: NGPPlayerPrivacyUpdatePrivacySettingInput,
) : Mutation<PrivacySettingUpdateData> {
  /**
   * id() and name() return the same string, so both identify the operation by its name.
   */
  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<PrivacySettingUpdateData> = PrivacySettingUpdateAdapter.obj()

  override fun name(): String = OPERATION_NAME

  /**
   * Throws IllegalStateException on every call, so no document text can be read from this class.
   */
  override fun document(): String =
      throw IllegalStateException(
          "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * The root field is named "data" and is typed as the Mutation type, with
   * PlayerPrivacySettingSelections as its children.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = MutationType.type)
          .selections(selections = PlayerPrivacySettingSelections.selections)
          .build()

  /**
   * Produces "input": {"setting": "GAME_PRESENCE", "scope": <scope's raw value>}. beginObject and
   * endObject must stay paired, or the variables JSON that follows is malformed.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    writer.beginObject()
    writer.name("setting")
    // This literal is written whatever the input holds.
    writer.value("GAME_PRESENCE")
    writer.name("scope")
    // rawValue is the enum's wire string and goes out as a JSON string.
    writer.value(input.scope.rawValue)
    writer.endObject()
  }

  companion object {
    /** Its persisted id is unknown: the operation is sent under its name. */
    const val OPERATION_ID: String = "NgpPlayerPrivacyUpdatePrivacySetting"

    const val OPERATION_NAME: String = "NgpPlayerPrivacyUpdatePrivacySetting"
  }
}
