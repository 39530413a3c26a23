package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.GamingSocketCredentials
import com.netflix.nfgsdk.internal.graphql.data.GamingWebSocketAccessTokenFailure
import com.netflix.nfgsdk.internal.graphql.data.GamingWebSocketAccessTokenResult

object GamingWebSocketAccessTokenResultAdapter : Adapter<GamingWebSocketAccessTokenResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GamingWebSocketAccessTokenResult {
        var __typename: String? = null
        var credentials: GamingSocketCredentials? = null
        var failure: GamingWebSocketAccessTokenFailure? = null
        // This first pass looks only for __typename. Other keys are skipped here and read again
        // after the rewind.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val __typenameString = __typename
        // Without __typename the union member cannot be chosen, so the response is rejected.
        if (__typenameString == null) {
            throw IllegalStateException("__typename was not found")
        }

        // Each rewind returns to the start of the object so the fragment adapter sees every field.
        // This needs a reader buffered by the caller.
        reader.rewind()
        if (possibleTypes("NGPCreateGamingWebSocketAccessTokenSuccess").evaluate(customScalarAdapters.variables(), __typenameString)) {
            credentials = GamingSocketCredentialsAdapter.fromJson(reader, customScalarAdapters)
        }

        reader.rewind()
        // Each check matches a single typename, so at most one of credentials and failure is set.
        // Any other typename leaves both null.
        if (possibleTypes("NGPCreateGamingWebSocketAccessTokenFailure").evaluate(customScalarAdapters.variables(), __typenameString)) {
            failure = ReasonAdapter3.fromJson(reader, customScalarAdapters)
        }
        
        return GamingWebSocketAccessTokenResult(
            typename = __typenameString,
            credentials = credentials,
            failure = failure
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GamingWebSocketAccessTokenResult) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        
        // Fragment fields are written flat into the same object after __typename, matching how
        // fromJson reads them.
        if (value.credentials != null) {
            GamingSocketCredentialsAdapter.toJson(writer, customScalarAdapters, value.credentials)
        }
        if (value.failure != null) {
            ReasonAdapter3.toJson(writer, customScalarAdapters, value.failure)
        }
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
