/*
 * Reads an Email by scanning its object for "__typename" and throwing IllegalStateException if
 * none is found. It then rewinds and passes the same object to InputFieldAdapter, whose result
 * becomes textInputConfig. On output it writes __typename followed by InputFieldAdapter's fields
 * into one object, so the caller must supply the enclosing braces.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedNodeAdapter : Adapter<Email> {
    private val fieldNames = listOf(
        "__typename",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Email {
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

        // Runs only after the rewind, so InputFieldAdapter starts from the object's first field
        // rather than from where the __typename scan stopped.
        val textInputConfig = InputFieldAdapter.fromJson(
            reader = reader,
            customScalarAdapters = customScalarAdapters,
        )

        return Email(
            __typename = typeName,
            textInputConfig = textInputConfig,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Email,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        InputFieldAdapter.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value.textInputConfig,
        )
    }
}
