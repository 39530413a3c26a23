/*
 * Converts SsoTokenHolder, an object with a single required "ssoToken" string, to and from JSON.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SsoTokenHolder

internal object SsoTokenHolderAdapter : Adapter<SsoTokenHolder> {
    // Root selections
    private val RESPONSE_NAMES = listOf(
        "ssoToken",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoTokenHolder {
        var ssoToken: kotlin.String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter reads a non-null string for this key.
                0 -> ssoToken = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If "ssoToken" never appeared, the !! throws a NullPointerException, so a token-less
        // response is rejected here.
        return SsoTokenHolder(
            ssoToken = ssoToken!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SsoTokenHolder) {
        writeSsoToken(writer, customScalarAdapters, value)
    }

    /**
     * This writes exactly one key. Callers supply the surrounding object begin and end.
     */
    fun writeSsoToken(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SsoTokenHolder) {
        writer.name("ssoToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
    }
}
