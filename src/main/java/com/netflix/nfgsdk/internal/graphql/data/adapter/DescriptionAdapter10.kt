/*
 * Reads and writes SelfPlayerBlockError as an object with one nullable description field, and
 * toJson and writeValue produce the same output.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SelfPlayerBlockError

object DescriptionAdapter10 : Adapter<SelfPlayerBlockError> {
    
    private val DESCRIPTION_KEYS = listOf("description")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfPlayerBlockError {
        var description: String? = null
        
        // Loops while the next selected key is description. A repeated description key leaves the
        // last value, and an object without it gives a null description rather than an error.
        while (reader.selectName(DESCRIPTION_KEYS) == 0) {
            description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        
        return SelfPlayerBlockError(description = description)
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelfPlayerBlockError) {
        // The name is always written, so a null description comes out as description: null.
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
    
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelfPlayerBlockError) {
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
