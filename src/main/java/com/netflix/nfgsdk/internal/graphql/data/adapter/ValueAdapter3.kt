/*
 * Maps a LocalizedString to and from a JSON object with one optional string under value.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LocalizedString

/**
 * Adapter for LocalizedString (value field)
 */
object ValueAdapter3 : Adapter<LocalizedString> {
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedString {
        var value: String? = null
        
        // Reading repeats while selectName returns 0, so a repeated value field keeps its last
        // value. A missing or null field leaves value null.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        
        return LocalizedString(value = value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedString) {
        // The field name is written even when the string is null, which produces an explicit JSON
        // null.
        writer.name("value")
        
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    private val RESPONSE_NAMES = listOf("value")
}
