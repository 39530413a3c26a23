/*
 * Reads a Disclaimer by first scanning its object for "__typename" and throwing
 * IllegalStateException if it is absent. It then rewinds so ConsentOptionAdapter reads that same
 * object into locValue. toJson writes __typename and lets ConsentOptionAdapter write its fields
 * into the same object, so together they produce one flat JSON object inside braces the caller
 * supplies.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedFragmentAdapter3 : Adapter<Disclaimer> {
    private val fieldNames = listOf(
        "__typename",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Disclaimer {
        var typeName: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        if (typeName == null) {
            throw IllegalStateException("__typename was not found")
        } else {
            // Rewind so the fragment adapter reads the same object from the start
            reader.rewind()
        }

        // This call needs the reader at the object's start, which the rewind above provides;
        // called earlier, it would begin after the fields already consumed.
        val locValue = ConsentOptionAdapter.fromJson(
            reader = reader,
            customScalarAdapters = customScalarAdapters,
        )

        return Disclaimer(
            __typename = typeName,
            locValue = locValue,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Disclaimer,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ConsentOptionAdapter.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value.locValue,
        )
    }
}
