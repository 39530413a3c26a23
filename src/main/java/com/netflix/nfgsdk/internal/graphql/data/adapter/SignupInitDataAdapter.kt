/*
 * Reads and writes the data of the registration configuration mutation. Its single field,
 * ngpSignupInit, is delegated to TypenameSignupStateAdapter, wrapped for object and null handling.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupInit

object SignupInitDataAdapter : Adapter<Data> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _ngpSignupInit: NgpSignupInit? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) makes the nested adapter read a whole JSON object into a buffer, so adapters
        // inside it can rewind and reread it. nullable() turns a JSON null into a null value
        // without calling the nested adapter.
        0 -> _ngpSignupInit = TypenameSignupStateAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(ngpSignupInit = _ngpSignupInit)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data,
  ) {
    writer.name("ngpSignupInit")
    // The same wrapping on write opens and closes the nested object around its fields, or writes
    // JSON null when ngpSignupInit is null.
    TypenameSignupStateAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpSignupInit)
  }

  private val RESPONSE_NAMES: List<String> = listOf("ngpSignupInit")
}
