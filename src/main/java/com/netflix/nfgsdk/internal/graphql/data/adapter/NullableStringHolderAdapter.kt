/*
 * Converts LocalizedDescription1, an object with one nullable "value" string, to and from JSON.
 * fromJson and writeNullableStringHolder handle the single key symmetrically.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.LocalizedDescription1

internal object NullableStringHolderAdapter : Adapter<LocalizedDescription1> {
    // Root selections
    private val RESPONSE_NAMES = listOf(
        "value",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedDescription1 {
        var value: kotlin.String? = null
        // The loop ends once selectName returns anything other than 0. value stays null if the key
        // never appears or holds JSON null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is required here, so an empty object still yields a LocalizedDescription1 with
        // value null.
        return LocalizedDescription1(
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedDescription1) {
        writeNullableStringHolder(writer, customScalarAdapters, value)
    }

    /**
     * The "value" key is always emitted, and a null value becomes JSON null instead of an omitted
     * key.
     */
    fun writeNullableStringHolder(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedDescription1) {
        writer.name("value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
