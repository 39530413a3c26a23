/*
 * Reads and writes a Country from a GraphQL object with three fields: a nullable phone code
 * prefix, a required code and an optional localized name. The name is handled by
 * NullableValueAdapter2 inside an object wrapper. Parsing collects the fields in any order into
 * local variables before building the Country, while writing emits them in the fixed
 * RESPONSE_NAMES order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.Country
import com.netflix.nfgsdk.internal.graphql.data.LocalizedName

object CountryAdapter : Adapter<Country> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Country {
    var _phoneCodePrefix: String? = null
    var _code: String? = null
    var _name: LocalizedName? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _phoneCodePrefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Unlike the nullable adapter used for phoneCodePrefix, StringAdapter expects a string
        // value here.
        1 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _name = NullableValueAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only code is required: if the response omits it, the !! throws, while an absent
    // phoneCodePrefix or name simply stays null.
    return Country(
            phoneCodePrefix = _phoneCodePrefix,
            code = _code!!,
            name = _name
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Country) {
    writer.name("phoneCodePrefix")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneCodePrefix)
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("name")
    NullableValueAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.name)
  }

  private val RESPONSE_NAMES = listOf("phoneCodePrefix", "code", "name")
}
