/*
 * Builds a RecurringState from a JSON object carrying __typename plus the fields read by
 * StartDatesAdapter. fromJson first scans the object for __typename, then rewinds and lets
 * StartDatesAdapter read the object again from its start into recurringStateEntries. toJson writes
 * __typename and then the fragment's fields into one object, with no nested key.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RecurringState
import com.netflix.nfgsdk.internal.graphql.data.fragment.StartDatesAdapter

object TypenameWithLinkedFragmentAdapter : Adapter<RecurringState> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecurringState {
        var typename: String? = null
        
        loop@ while (true) {
            when (reader.selectName(selectionNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If __typename never matched, an IllegalStateException is thrown before StartDatesAdapter
        // runs.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        
        // Re-read the same object so the fragment adapter sees all of its fields
        reader.rewind()
        // The rewind above only works on a reader able to go back, so callers must supply one for
        // this read to succeed.
        val recurringStateEntries = StartDatesAdapter.fromJson(reader, customScalarAdapters)
        return RecurringState(
            typename,
            recurringStateEntries
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecurringState) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        StartDatesAdapter.toJson(writer, customScalarAdapters, value.recurringStateEntries)
    }
    
    private val selectionNames = listOf("__typename")
}
