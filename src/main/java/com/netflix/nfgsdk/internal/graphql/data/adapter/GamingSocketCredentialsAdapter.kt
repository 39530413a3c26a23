/*
 * Converts GamingSocketCredentials to and from a JSON object holding two string fields,
 * gamingWebSocketAccessToken and nonceB64. fromJson accepts the fields in either order and builds
 * the value only when the object ends. toJson writes both names in a fixed order inside an object
 * its caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.GamingSocketCredentials

object GamingSocketCredentialsAdapter : Adapter<GamingSocketCredentials> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GamingSocketCredentials {
        var gamingWebSocketAccessToken: String? = null
        var nonceB64: String? = null
        while (true) {
            // Both fields are required: a name that never appears leaves its variable null, and
            // the !! in the final branch then throws NullPointerException rather than returning
            // partial credentials.
            when (reader.selectName(selectionNames)) {
                0 -> gamingWebSocketAccessToken = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> nonceB64 = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return GamingSocketCredentials(gamingWebSocketAccessToken!!, nonceB64!!)
            }
        }
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GamingSocketCredentials) {
        writer.name("gamingWebSocketAccessToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.gamingWebSocketAccessToken)
        writer.name("nonceB64")
        StringAdapter.toJson(writer, customScalarAdapters, value.nonceB64)
    }
    
    private val selectionNames = listOf("gamingWebSocketAccessToken", "nonceB64")
}
