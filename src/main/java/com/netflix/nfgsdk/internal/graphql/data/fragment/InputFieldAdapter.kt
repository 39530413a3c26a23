/*
 * Reads and writes a TextInputConfig: a text input's label, validation pattern, masking flag,
 * length bounds and value. fromJson loops over the object's keys, matches each against
 * RESPONSE_NAMES by index and fills the matching local, then builds the config positionally.
 * toJson writes the six fields in the same order. All six are nullable, so an absent key leaves
 * null rather than failing.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object InputFieldAdapter : Adapter<TextInputConfig> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TextInputConfig {
    var label: Label? = null
    var validationPattern: String? = null
    var masked: Boolean? = null
    var minLength: Int? = null
    var maxLength: Int? = null
    var value: String? = null
    // Each selectName result from 0 to 5 is a position in RESPONSE_NAMES, and any other result
    // ends the loop, so keys may arrive in any order.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // The label is a nested object, read through InputFieldLabelAdapter wrapped to accept a
        // JSON null.
        0 -> label = InputFieldLabelAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        1 -> validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> masked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        4 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        5 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The arguments are positional, so their order must match TextInputConfig's constructor.
    return TextInputConfig(
      label,
      validationPattern,
      masked,
      minLength,
      maxLength,
      value
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TextInputConfig,
  ) {
    writer.name("label")
    InputFieldLabelAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.label)
    writer.name("validationPattern")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    writer.name("masked")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.masked)
    writer.name("minLength")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
    writer.name("maxLength")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
    writer.name("value")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }

  /**
   * These indices drive the when branches above, so reordering entries needs the same reorder
   * there.
   */
  private val RESPONSE_NAMES: List<String> = listOf("label", "validationPattern", "masked",
      "minLength", "maxLength", "value")
}
