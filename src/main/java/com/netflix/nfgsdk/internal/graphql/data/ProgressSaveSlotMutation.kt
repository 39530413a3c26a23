/*
 * Describes a save-slot mutation for the Apollo runtime. Four variables (slot name, optional
 * snapshot id, base64 payload, optional crc) are written as JSON, the compiled selections define
 * the reply shape, and ProgressSaveSlotWrapperAdapter reads the reply into a
 * ProgressSaveSlotWrapper. The operation is known only by the companion's id and name, since
 * document() throws.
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
import com.netflix.nfgsdk.internal.graphql.data.type.HashCombiner
import com.netflix.games.player.profiles.ToStringHelper
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProgressSaveSlotWrapperAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.ProgressSaveSlotSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

public class ProgressSaveSlotMutation(
  @JvmField
  public val slotName: String,
  @JvmField
  public val snapShotId: String?,
  @JvmField
  public val base64Data: String,
  @JvmField
  public val crc: String?,
) : Mutation<ProgressSaveSlotWrapper> {
  override fun id(): String = OPERATION_ID

  /**
   * Throws on every call, so no query text exists for this operation.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(ProgressSaveSlotSelections.selections).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Each name() must be followed by exactly one value write. The non-null adapter takes slotName
    // and base64Data, while the nullable one takes snapShotId and crc and writes JSON null for
    // them when they are absent.
    writer.name("slotName")
    StringAdapter.toJson(writer, customScalarAdapters, slotName)
    writer.name("snapShotId")
    NullableStringAdapter.toJson(writer, customScalarAdapters,
        snapShotId)
    writer.name("base64Data")
    StringAdapter.toJson(writer, customScalarAdapters, base64Data)
    writer.name("crc")
    NullableStringAdapter.toJson(writer, customScalarAdapters, crc)
  }

  override fun adapter(): Adapter<ProgressSaveSlotWrapper> = ProgressSaveSlotWrapperAdapter.obj()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProgressSaveSlotMutation) return false
    if (slotName != other.slotName) return false
    if (snapShotId != other.snapShotId) return false
    // The full base64Data string is compared, so equals costs time in line with the payload size.
    if (base64Data != other.base64Data) return false
    if (crc != other.crc) return false
    return true
  }

  override fun hashCode(): Int {
    var result = slotName.hashCode()
    // With slotName "a" (hash 97) and no snapShotId, result here is 31 * 97 + 0 = 3007, and 93217
    // is handed to the combiner.
    result = 31 * result + (snapShotId?.hashCode() ?: 0)
    // folds base64Data's hash into the running result and multiplies by 31
    result = HashCombiner.combine(base64Data, 31 * result, 31)
    // crc is added without a further multiply, and a null crc adds 0. All the arithmetic wraps on
    // Int overflow.
    result += (crc?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String = ToStringHelper.appendAndClose(
      StringBuilder("NgpProgressSaveSlotMutation(slotName=")
          .append(slotName).append(", snapShotId=").append(snapShotId)
          .append(", base64Data=").append(base64Data).append(", crc="), crc, ')')

  public companion object Reserved4 {
    public val OPERATION_ID: String = "c6d17691-34df-4c40-9c70-47dcbb62bc78"

    public val OPERATION_NAME: String = "NgpProgressSaveSlot"
  }
}
