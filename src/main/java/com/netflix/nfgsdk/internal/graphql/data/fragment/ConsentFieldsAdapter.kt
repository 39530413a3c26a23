/*
 * Converts consent fields between JSON and ConsentFields. fromJson collects four fields in any
 * order and then builds the object. toJson writes them back in a fixed order through writeValue.
 * Neither method opens or closes the JSON object, so the caller must already be inside it, as the
 * obj wrapper arranges. The label is handed to TypenameAdapter2, which needs a reader it can
 * rewind.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ConsentFieldsAdapter : Adapter<ConsentFields> {
  public val VERSION: Int = 8

  private val RESPONSE_NAMES: List<String> = listOf("consentKey", "required", "label",
      "isPreChecked" )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConsentFields {
    var consentKey: String? = null
    var required: Boolean? = null
    var label: ConsentText? = null
    var isPreChecked: Boolean? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> consentKey = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> required = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the label object, which TypenameAdapter2 needs because it reads
        // __typename and then rewinds; a JSON null gives a null label.
        2 -> label = TypenameAdapter2.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        3 -> isPreChecked = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // consentKey, required and isPreChecked must have appeared before the loop ended, or their !!
    // throws NullPointerException; for example
    // {"required":true,"consentKey":"k","isPreChecked":false} builds fine with a null label, but
    // dropping isPreChecked makes it throw.
    return ConsentFields(
      consentKey = consentKey!!, 
      required = required!!, 
      label = label, 
      isPreChecked = isPreChecked!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConsentFields
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConsentFields
  ) {
    writer.name("consentKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.consentKey)

    writer.name("required")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.required)

    writer.name("label")
    TypenameAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.label)

    writer.name("isPreChecked")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isPreChecked)
  }
}
