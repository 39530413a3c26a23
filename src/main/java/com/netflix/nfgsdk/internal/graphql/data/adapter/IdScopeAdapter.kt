/*
 * Converts between a JSON object with "id" and "scope" keys and a Setting: fromJson takes the keys
 * in any order and keeps the last value seen for each, and toJson writes both back with scope as
 * its rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.netflix.nfgsdk.internal.graphql.data.type.fromRawValue
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.Setting
import com.netflix.nfgsdk.internal.graphql.data.type.ScopeType

internal object IdScopeAdapter : Adapter<Setting> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : Setting {
    var _id: String? = null
    var _scope: ScopeType? = null
    while (true) {
      // selectName gives the position of the next key within RESPONSE_NAMES; any other result ends
      // the scan.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _scope = ScopeType.safeValueOf(reader.nextString()!!)
        else -> break
      }
    }
    // Both fields are required, so if either key never appeared, !! throws here instead of
    // building a Setting.
    return Setting(
      id = _id!!,
      scope = _scope!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Setting) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("scope")
    writer.value(value.scope.rawValue)
  }

  private val RESPONSE_NAMES = listOf("id", "scope")
}
