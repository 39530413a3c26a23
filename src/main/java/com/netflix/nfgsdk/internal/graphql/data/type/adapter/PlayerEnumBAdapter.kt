/*
 * Converts a PlayerEnumB to and from its JSON string form: fromJson reads one string through
 * JsonStringReader and maps it with PlayerEnumB.fromRawValue, and toJson writes back the rawValue
 * the value holds.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerEnumB

internal object PlayerEnumBAdapter : Adapter<PlayerEnumB> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerEnumB {
        val rawValue = JsonStringReader.read(reader, "reader", customScalarAdapters, "customScalarAdapters")
        return PlayerEnumB.fromRawValue(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlayerEnumB,
    ) {
        // Writes a bare value with no field name, so inside an object the caller must write the
        // name first.
        writer.value(value.rawValue)
    }
}
