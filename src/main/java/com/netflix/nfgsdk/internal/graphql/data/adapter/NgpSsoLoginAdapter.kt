/*
 * Converts an NgpSsoLoginResult to and from a JSON object whose single field, ngpSSOLogin, is read
 * and written by SsoLoginResultAdapter through a buffered, nullable wrapper, so a missing or null
 * field gives a null ssoLogin.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSsoLoginResult
import com.netflix.nfgsdk.internal.graphql.data.SsoLogin

object NgpSsoLoginAdapter : Adapter<NgpSsoLoginResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSsoLoginResult {
        var ssoLogin: SsoLogin? = null
        while (true) {
            when (reader.selectName(selectionNames)) {
                0 -> ssoLogin = SsoLoginResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> return NgpSsoLoginResult(ssoLogin)
            }
        }
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSsoLoginResult) {
        writer.name("ngpSSOLogin")
        SsoLoginResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ssoLogin)
    }
    
    /**
     * The JSON key ngpSSOLogin differs from the property name ssoLogin, so this list and the name
     * written in toJson have to change together.
     */
    private val selectionNames = listOf("ngpSSOLogin")
}
