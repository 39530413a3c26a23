/*
 * Decodes a TypenameFragmentData in two passes over the same object. A first loop collects
 * __typename, then the reader is rewound and StatDefinitionAdapter reads the fragment's fields
 * into the achievement property. Encoding goes the other way: it writes __typename and then passes
 * achievement to StatDefinitionAdapter.writeStatDefinition. No typename check gates the fragment,
 * so it is read for any typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.TypenameFragmentData
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatDefinitionAdapter

// ========== TypenameFragmentAdapter5 ==========

/**
 * Adapter for a type with __typename.
 * 
 * This adapter handles the __typename + fragment spread pattern.
 */
object TypenameFragmentAdapter5 : Adapter<TypenameFragmentData> {
    
    private val TYPENAME_KEYS = listOf("__typename")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypenameFragmentData {
        var typename: String? = null
        
        // Read __typename first
        while (true) {
            // TYPENAME_KEYS holds only index 0, so any other result of selectName ends the loop. A
            // repeated __typename keeps its last value.
            when (reader.selectName(TYPENAME_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // A missing __typename stops decoding with IllegalStateException before the fragment is
        // read.
        checkNotNull(typename) { "__typename was not found" }
        
        // Rewind and read fragment data
        reader.rewind()
        
        val fragmentData = StatDefinitionAdapter.fromJson(reader, customScalarAdapters)
        
        return TypenameFragmentData(
            typename = typename,
            achievement = fragmentData
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameFragmentData) {
        writeValue(writer, customScalarAdapters, value)
    }
    
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypenameFragmentData) {
        writer.name("__typename").also {
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        }
        
        StatDefinitionAdapter.writeStatDefinition(writer, customScalarAdapters, value.achievement)
    }
}
