/*
 * Reads and writes a TypeFragment, whose single required field, type, is an EnumTypeDefinitionD
 * carried in JSON as its raw string.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.EnumTypeDefinitionD

object TypeAdapter : Adapter<TypeFragment> {
  public val VERSION: Int = 8

  private val RESPONSE_NAMES: List<String> = listOf("type" )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TypeFragment {
    var type: EnumTypeDefinitionD? = null
    loop@ while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          // nextString()!! throws if the value is JSON null; EnumTypeDefinitionD.safeValueOf then
          // maps the string to the enum.
          val __type = reader.nextString()!!
          type = EnumTypeDefinitionD.safeValueOf(__type) 
        }
        else -> break@loop
      }
    }
    // If no type field was seen before the loop ended, type!! throws NullPointerException.
    return TypeFragment(
      type = type!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TypeFragment
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TypeFragment
  ) {
    writer.name("type")
    // rawValue is written as a plain string, the same form fromJson reads back with nextString.
    writer.value(value.type.rawValue)
  }
}
