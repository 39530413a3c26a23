/*
 * Converts a Handle2 to and from a JSON object with a single nullable fullHandle string. fromJson
 * reads matching fields in a loop, and toJson delegates to writeValue, which runs inside an object
 * the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object HandleAdapter : Adapter<Handle2> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Handle2 {
        // Stays null if the field is absent, so {} and {"fullHandle":null} both give
        // Handle2(null).
        var fullHandle: String? = null
        while (true) {
            // selectName yields 0 for fullHandle, and any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Handle2(fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Handle2) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Handle2) {
        writer.name("fullHandle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "fullHandle"
    )

    const val version: Int = 8
}
