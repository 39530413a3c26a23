/*
 * Converts an Alert object between JSON and its model in two passes. fromJson first scans the
 * object for __typename, then rewinds the reader and hands the whole object to AlertFieldsAdapter,
 * so the fragment reads every field from the start. toJson writes __typename followed by the
 * fragment's fields. The rewind needs a reader that can replay the current object, such as one
 * produced by an obj(true) wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.Alert
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter

/**
 * Adapter for Alert fragment with __typename.
 */
object AlertTypenameAdapter2 : Adapter<Alert> {

    private val TYPENAME_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Alert {
        var typename: String? = null

        // Read __typename first
        while (true) {
            when (reader.selectName(TYPENAME_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename fails here with IllegalStateException before any fragment data is
        // read; it does not decide whether the fragment is read.
        checkNotNull(typename) { "__typename was not found" }

        // Rewind and read fragment data
        reader.rewind()

        val alertFields = AlertFieldsAdapter.fromJson(reader, customScalarAdapters)

        return Alert(
            __typename = typename,
            alertFields = alertFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Alert) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Alert) {
        writer.name("__typename").also {
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }

        AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.alertFields)
    }
}
