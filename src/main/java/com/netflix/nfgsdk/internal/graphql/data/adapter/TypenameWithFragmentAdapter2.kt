/*
 * Builds a PinotSectionEdge from a JSON object holding __typename together with the fields of an
 * edge fragment. Reading takes two passes: a scan for __typename, then a rewind and a full read by
 * EdgeAdapter. Writing puts __typename first and lets EdgeAdapter add its fields to the same
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.data.fragment.EdgeAdapter

object TypenameWithFragmentAdapter2 : Adapter<PinotSectionEdge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionEdge {
        var typename: String? = null
        
        loop@ while (true) {
            when (reader.selectName(selectionNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing __typename ends the read with IllegalStateException, so EdgeAdapter never sees
        // that object.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        
        // Re-read the same object so the fragment adapter sees all of its fields
        reader.rewind()
        // This call depends on the rewind above succeeding, so the reader passed in must support
        // rewinding.
        val edge = EdgeAdapter.fromJson(reader, customScalarAdapters)
        return PinotSectionEdge(
            typename,
            edge
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionEdge) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        EdgeAdapter.toJson(writer, customScalarAdapters, value.edge)
    }
    
    private val selectionNames = listOf("__typename")
}
