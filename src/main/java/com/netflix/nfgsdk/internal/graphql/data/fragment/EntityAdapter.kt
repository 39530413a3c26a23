/*
 * Converts an Icon to and from JSON. fromJson finds the required __typename, rewinds, and lets
 * BasicImageAdapter read the same object's fields. writeValue writes __typename and then
 * BasicImageAdapter's output into the object the caller has opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityAdapter : Adapter<Icon> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Icon {
        var __typename: String? = null
        while (true) {
            // Stops once selectName returns anything but 0, which is the index of __typename.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        check(__typename != null) {
            "__typename was not found"
        }
        // The scan has already consumed fields, so rewinding lets BasicImageAdapter read from the
        // object's start. The reader must support rewinding.
        reader.rewind()
        val basicImage = BasicImageAdapter.fromJson(reader, customScalarAdapters)
        return Icon(__typename, basicImage)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Icon) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Icon) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        BasicImageAdapter.toJson(writer, customScalarAdapters, value.basicImage)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    const val version: Int = 8
}
