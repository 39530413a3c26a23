/*
 * Parses and serializes the data payload of NgpLoginConfigurationQuery, which holds a login
 * configuration object and a list of countries. Each field is delegated: LoginFlowAdapter handles
 * the configuration and CountryAdapter handles every element of the list. This adapter only routes
 * each field name to the right nested adapter and assembles the result.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.Country
import com.netflix.nfgsdk.internal.graphql.data.LoginConfiguration
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

object LoginConfigurationQueryAdapter : Adapter<NgpLoginConfigurationQuery.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Data {
    var _ngpLoginConfiguration: LoginConfiguration? = null
    var _countries: List<Country>? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ngpLoginConfiguration = LoginFlowAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // The wrapping order matters: obj() handles each country's braces, list() handles the
        // array around them, and nullable() covers a null array, so a null entry inside the array
        // is not accepted by this chain.
        1 -> _countries = CountryAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return NgpLoginConfigurationQuery.Data(
            ngpLoginConfiguration = _ngpLoginConfiguration,
            countries = _countries
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.Data) {
    writer.name("ngpLoginConfiguration")
    LoginFlowAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpLoginConfiguration)
    writer.name("countries")
    CountryAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.countries)
  }

  private val RESPONSE_NAMES = listOf("ngpLoginConfiguration", "countries")
}
