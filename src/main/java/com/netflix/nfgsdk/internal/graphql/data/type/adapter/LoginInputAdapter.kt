/*
 * Writes LoginCredentials as GraphQL input-object fields. userLoginId and password are always
 * present strings, and countryCode is included only when its Optional is Present. Decoding the
 * type from JSON is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentials

/**
 * Custom type adapter to write some variables to JSON.
 */
object LoginInputAdapter : Adapter<LoginCredentials> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LoginCredentials {
        // Always throws the AdapterErrors exception, so credentials can be sent but never parsed
        // from a response.
        throw AdapterErrors.createException(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LoginCredentials,
    ): kotlin.Unit {
        // The two required fields are written unconditionally and in this order, inside an object
        // the caller has already opened.
        writer.name("userLoginId")
        StringAdapter.toJson(writer, customScalarAdapters, value.userLoginId)
        writer.name("password")
        StringAdapter.toJson(writer, customScalarAdapters, value.password)

        // If countryCode is Absent, the output holds only userLoginId and password. If it is
        // Present(null), getOrNull yields null and NullableStringAdapter writes
        // "countryCode":null. If it is Present("US"), the adapter writes "countryCode":"US".
        if (value.countryCode is Optional.Present) {
            writer.name("countryCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode.getOrNull())
        }
    }
}
