/*
 * Reads an Entities2 in two passes over one JSON object: first it picks out "__typename", then it
 * rewinds and hands the whole object to PinotEntityConnectionAdapter, which builds
 * pinotEntityConnection. toJson mirrors this by writing __typename and then letting the same
 * adapter add its fields, so the fields of both adapters share one pair of braces supplied by the
 * caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntityWrapperAdapter : Adapter<Entities2> {
    private val fieldNames = listOf(
        "__typename",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Entities2 {
        // Stays null if the object has no "__typename" entry, and the check below then throws
        // IllegalStateException before any second pass.
        var typename: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        } else {
            // Rewind so the fragment adapter reads the same object from the start
            reader.rewind()
        }

        val pinotEntityConnection = PinotEntityConnectionAdapter.fromJson(
            reader = reader,
            customScalarAdapters = customScalarAdapters,
        )

        return Entities2(
            __typename = typename,
            pinotEntityConnection = pinotEntityConnection,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Entities2,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        PinotEntityConnectionAdapter.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value.pinotEntityConnection,
        )
    }
}
