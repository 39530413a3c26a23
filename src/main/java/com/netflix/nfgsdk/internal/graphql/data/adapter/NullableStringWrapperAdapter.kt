/*
 * Converts LocalizedDescriptionValue, a wrapper around one nullable "value" string, to and from
 * JSON. The read and write sides use the same key and NullableStringAdapter, so a round trip keeps
 * null as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LocalizedDescriptionValue

internal object NullableStringWrapperAdapter : Adapter<LocalizedDescriptionValue> {
    // Root selections
    private val RESPONSE_NAMES = listOf(
        "value",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedDescriptionValue {
        var value: kotlin.String? = null
        // Reading continues only while selectName reports index 0. Any other result ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent key or a JSON null both leave value null, and neither case is treated as an
        // error.
        return LocalizedDescriptionValue(
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedDescriptionValue) {
        writeNullableStringWrapper(writer, customScalarAdapters, value)
    }

    /**
     * This writes the key unconditionally, for example {"value": null} when the string is missing.
     */
    fun writeNullableStringWrapper(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedDescriptionValue) {
        writer.name("value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
