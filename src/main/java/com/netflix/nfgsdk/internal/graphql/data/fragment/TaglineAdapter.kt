/*
 * Converts a TaglineMessage to and from a JSON object whose single nullable field is tagline.
 * fromJson keeps reading while selectName reports tagline and builds the message from the last
 * value seen. toJson writes the name and value through writeValue without opening an object
 * itself.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TaglineAdapter : Adapter<TaglineMessage> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaglineMessage {
        // An absent key leaves this null, so {} gives TaglineMessage(null).
        var tagline: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> tagline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TaglineMessage(tagline)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaglineMessage) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TaglineMessage) {
        writer.name("tagline")
        // A null tagline is written as JSON null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagline)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "tagline"
    )

    const val version: Int = 8
}
