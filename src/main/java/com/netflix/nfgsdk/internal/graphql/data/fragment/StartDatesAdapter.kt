/*
 * Converts the start-date pair of RecurringStateEntries to and from JSON, keeping both values as
 * untyped Any through Apollo's any-value adapters.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StartDatesAdapter : Adapter<RecurringStateEntries> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecurringStateEntries {
        var nextStartDate: Any? = null
        var startDate: Any? = null
        while (true) {
            // The indices follow the order of NAMES, and any other result ends the loop.
            when (reader.selectName(NAMES)) {
                0 -> nextStartDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> startDate = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // startDate is required: if that field never arrived it is still null here, and !! throws
        // NullPointerException. A missing nextStartDate just stays null.
        return RecurringStateEntries(nextStartDate = nextStartDate, startDate = startDate!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RecurringStateEntries
    ) {
        // Both names are always written, and nextStartDate goes out as JSON null when absent.
        writer.name("nextStartDate")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.nextStartDate)
        writer.name("startDate")
        AnyAdapter.toJson(writer, customScalarAdapters, value.startDate)
    }

    private val NAMES = listOf("nextStartDate", "startDate")
}
