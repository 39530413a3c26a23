/*
 * Maps ContextualSynopsis to and from a JSON object with two nullable string fields, text and
 * evidenceKey. Fields are read in any order and written in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextEvidenceAdapter : Adapter<ContextualSynopsis> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContextualSynopsis {
        var text: String? = null
        var evidenceKey: String? = null
        while (true) {
            // Indices 0 and 1 follow the order of NAMES. A result outside them ends the loop and
            // leaves unseen fields null, so an empty object yields both fields null.
            when (reader.selectName(NAMES)) {
                0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> evidenceKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ContextualSynopsis(
            text = text,
            evidenceKey = evidenceKey
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ContextualSynopsis
    ) {
        // Both keys are always written, with JSON null for a null value.
        writer.name("text")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("evidenceKey")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.evidenceKey)
    }

    private val NAMES = listOf("text", "evidenceKey")
}
