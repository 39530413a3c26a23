/*
 * Builds a ConsentText by reading __typename first, rewinding, and letting ConsentOptionAdapter
 * parse the same object into locValue. Writing puts __typename first and then the option fields
 * into the same object. The reader must support rewind, which is why ConsentFieldsAdapter wraps
 * this adapter with obj(true).
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter2 : Adapter<ConsentText> {
  public val VERSION: Int = 8

  private val RESPONSE_NAMES: List<String> = listOf("__typename" )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConsentText {
    var typename: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(typename != null) {
      "__typename was not found"
    }
    // Without the rewind, ConsentOptionAdapter would start after the fields the typename loop
    // already consumed.
    reader.rewind()
    val locValue = ConsentOptionAdapter.fromJson(reader, customScalarAdapters)
    return ConsentText(
      __typename = typename, 
      locValue = locValue
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConsentText
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConsentText
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Only the fields are written here; opening and closing the object is left to the obj wrapper.
    ConsentOptionAdapter.writeValue(writer, customScalarAdapters, value.locValue)
  }
}
