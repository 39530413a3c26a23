/*
 * Converts a ScalarStringValueC to and from its JSON string form: fromJson reads one string
 * through JsonStringReader and maps it with ScalarStringValueC.fromRawValue, and toJson writes
 * back the rawValue the value holds.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader
import com.netflix.nfgsdk.internal.graphql.data.type.ScalarStringValueC

internal object ScalarStringValueCAdapter : Adapter<ScalarStringValueC> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScalarStringValueC {
        val rawValue = JsonStringReader.read(reader, "reader", customScalarAdapters, "customScalarAdapters")
        return ScalarStringValueC.fromRawValue(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ScalarStringValueC,
    ) {
        // Writes a bare value with no field name, so inside an object the caller must already have
        // written the name.
        writer.value(value.rawValue)
    }
}
