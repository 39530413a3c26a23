/*
 * Converts an SsoLoginFailure to and from the fields of a GraphQL response object. The cause field
 * is required and localizedString is optional. The nested string object goes to ValueAdapter4,
 * wrapped by obj() and nullable(), so that one wrapper serves both reading and writing.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CauseLocalizedString
import com.netflix.nfgsdk.internal.graphql.data.SsoLoginFailure
import com.netflix.nfgsdk.internal.graphql.data.type.CauseType

object CauseAdapter : Adapter<SsoLoginFailure> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoLoginFailure {
    var _cause: CauseType? = null
    var _localizedString: CauseLocalizedString? = null

    while(true) {
      // selectName gives the index of the next field in RESPONSE_NAMES, or -1 when the object has
      // no more listed fields, which ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _cause = CauseType.safeValueOf(StringAdapter.fromJson(reader, customScalarAdapters))
        1 -> _localizedString = ValueAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the response has no cause, _cause stays null and the !! throws, so the response fails
    // instead of producing a partial object.
    return SsoLoginFailure(
            cause = _cause!!,
            localizedString = _localizedString
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SsoLoginFailure) {
    writer.name("cause")
    writer.value(value.cause.rawValue)
    writer.name("localizedString")
    ValueAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
  }

  private val RESPONSE_NAMES = listOf("cause", "localizedString")
}
