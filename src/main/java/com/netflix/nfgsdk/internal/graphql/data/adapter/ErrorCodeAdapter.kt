/*
 * Converts a single-field JSON object to and from AuthorizationCodeSuccess, where code is a
 * required string.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AuthorizationCodeSuccess

object ErrorCodeAdapter : Adapter<AuthorizationCodeSuccess> {
    private val RESPONSE_NAMES = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthorizationCodeSuccess {
        var _code: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Any selectName result other than 0 ends the scan.
                0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response with no code fails here with NullPointerException instead of yielding an
        // empty result.
        return AuthorizationCodeSuccess(
          code = _code!!
        )
    }

    /**
     * Only the code name/value pair is written; the caller supplies the enclosing braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthorizationCodeSuccess) {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
}
