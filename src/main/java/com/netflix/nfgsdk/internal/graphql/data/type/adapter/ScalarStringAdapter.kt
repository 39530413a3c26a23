/*
 * Converts PlayerEnumC values to and from JSON strings. fromJson reads a string with
 * JsonStringReader and maps it through PlayerEnumC.safeValueOf, while toJson writes the value's
 * rawValue. A written value is therefore read back through that same mapping.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerEnumC

object ScalarStringAdapter : Adapter<Any> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        return PlayerEnumC.safeValueOf(
            JsonStringReader.read(reader, "reader", customScalarAdapters, "customScalarAdapters")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any,
    ) {
        // A value that is not a PlayerEnumC throws ClassCastException before anything is written.
        writer.value((value as PlayerEnumC).rawValue)
    }
}
