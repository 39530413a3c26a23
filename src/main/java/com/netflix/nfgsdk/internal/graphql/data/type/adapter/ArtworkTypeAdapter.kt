/*
 * Converts an ArtworkType to and from its JSON string form: fromJson reads one string through
 * JsonStringReader and maps it with ArtworkType.fromRawValue, and toJson writes back the rawValue
 * the value holds.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkType

internal object ArtworkTypeAdapter : Adapter<ArtworkType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkType {
        val rawValue = JsonStringReader.read(reader, "reader", customScalarAdapters, "customScalarAdapters")
        return ArtworkType.fromRawValue(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ArtworkType,
    ) {
        // Writes a bare value with no field name, so inside an object the caller must write the
        // name first.
        writer.value(value.rawValue)
    }
}
