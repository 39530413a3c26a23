/*
 * Maps an ErrorReason to and from JSON where both fields are optional. The reason goes through
 * StringEnumAdapterTwo made nullable, and localizedString goes through ValueAdapter3 wrapped as a
 * nullable object. Because nothing is required, fromJson never forces a value, and an object with
 * neither field yields an ErrorReason with two nulls.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ErrorReason
import com.netflix.nfgsdk.internal.graphql.data.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.type.EnumConstantsB
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.StringEnumAdapterTwo

object ErrorReasonAdapter : Adapter<ErrorReason> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorReason {
    var _reason: EnumConstantsB? = null
    var _localizedString: LocalizedString? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() lets a JSON null reason pass through as null instead of reaching
        // StringEnumAdapterTwo.
        0 -> _reason = StringEnumAdapterTwo.nullable().fromJson(reader, customScalarAdapters)
        1 -> _localizedString = ValueAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ErrorReason(
            reason = _reason,
            localizedString = _localizedString
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ErrorReason) {
    writer.name("reason")
    // When reason is null, an explicit null is written, so the reason key is still present in the
    // output.
    StringEnumAdapterTwo.nullable().toJson(writer, customScalarAdapters, value.reason)
    writer.name("localizedString")
    ValueAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
  }

  private val RESPONSE_NAMES = listOf("reason", "localizedString")
}
