/*
 * Reads and writes a PublicIdentity2 whose only field, handle, is a nullable nested object that
 * HandleAdapter converts. As in the other fragment adapters here, only the fields are handled,
 * without the surrounding object braces.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object HandleAdapter2 : Adapter<PublicIdentity2> {
  private val selectionNames: List<String> = listOf("handle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicIdentity2 {
    var _handle: Handle2? = null

    while (true) {
      when (reader.selectName(selectionNames)) {
        // obj() lets HandleAdapter read the handle inside its own braces, and nullable() turns a
        // JSON null into a null handle instead of failing.
        0 -> _handle = HandleAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // A missing handle key is not an error here, because the handle simply stays null.
    return PublicIdentity2(
              handle = _handle,
            )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PublicIdentity2
  ) {
    writer.writeHandle(customScalarAdapters, `value`)
  }

  public fun JsonWriter.writeHandle(customScalarAdapters: CustomScalarAdapters,
      `value`: PublicIdentity2) {
    name("handle")
    HandleAdapter.obj().nullable().toJson(this, customScalarAdapters,
        value.handle)
  }
}
