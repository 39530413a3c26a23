/*
 * Converts an UnknownStatDefinitionError to and from a JSON object holding only "__typename".
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameOnlyAdapter2 : Adapter<UnknownStatDefinitionError> {
    private val fieldNames = listOf(
        "__typename",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UnknownStatDefinitionError {
        var `__typename`: String? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename surfaces here as a NullPointerException from !!, not as an
        // IllegalStateException, and no rewind is needed because nothing else reads this object.
        return UnknownStatDefinitionError(
            __typename = `__typename`!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UnknownStatDefinitionError,
    ) {
        // Only the name and value are written; the enclosing object braces are left to the caller.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
