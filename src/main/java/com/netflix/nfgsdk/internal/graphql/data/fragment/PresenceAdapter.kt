/*
 * Maps PresenceFields to and from a JSON object whose single field, presence, is handed to
 * StatusAdapter. Reading loops until selectName no longer matches "presence". Writing delegates to
 * writePresence, which emits the presence name and then the value or JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER")
object PresenceAdapter : Adapter<PresenceFields> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresenceFields {
    var presence: PresenceItem? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() without true does not buffer the nested object; nullable() turns a JSON null into
        // a null presence.
        0 -> presence = StatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing presence field also yields null here rather than an error.
    return PresenceFields(
      presence = presence
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PresenceFields) {
    writer.writePresence(customScalarAdapters, value)
  }

  fun JsonWriter.writePresence(customScalarAdapters: CustomScalarAdapters, value: PresenceFields) {
    name("presence")
    StatusAdapter.obj().nullable().toJson(this, customScalarAdapters, value.presence)
  }

  private val RESPONSE_NAMES: List<String> = listOf("presence")
}
