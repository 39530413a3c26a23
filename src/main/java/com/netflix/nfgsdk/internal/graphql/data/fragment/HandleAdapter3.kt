/*
 * Reads and writes Handle3, a wrapper around one optional fullHandle string. toJson delegates to
 * writeHandle so the field logic lives in one place.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter implementation for [Handle3].
 */
internal object HandleAdapter3 : Adapter<Handle3> {
    private val selectionNames: List<String> = listOf("fullHandle")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Handle3 {
        var fullHandle: String? = null
        // A name not in the list ends the loop. A missing or JSON null fullHandle gives a Handle3
        // whose fullHandle is null, with no exception.
        loop@ while (true) {
            when (reader.selectName(selectionNames)) {
                0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Handle3(fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Handle3) {
        writeHandle(writer, customScalarAdapters, value)
    }

}

/**
 * Writes fullHandle into an object the caller has already begun, and emits JSON null when the
 * value is null.
 */
internal fun HandleAdapter3.writeHandle(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Handle3) {
    writer.name("fullHandle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
}
