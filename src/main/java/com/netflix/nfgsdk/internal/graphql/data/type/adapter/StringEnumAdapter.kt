/*
 * Converts NamespaceType to and from its string form. Reading takes a string through
 * JsonStringReader and maps it with NamespaceType.safeValueOf, and writing emits the enum's
 * rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader
import com.netflix.nfgsdk.internal.graphql.data.type.NamespaceType

object StringEnumAdapter : Adapter<NamespaceType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NamespaceType {
        val namespaceName = JsonStringReader.readString(reader, "reader", customScalarAdapters, "customScalarAdapters")
        // The enum is looked up from the string read on the previous line. The mapping itself
        // lives in NamespaceType.
        return NamespaceType.safeValueOf(namespaceName)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NamespaceType,
    ): kotlin.Unit {
        // Writes a bare value with no field name, so the caller must already have positioned the
        // writer at a name or inside an array.
        writer.value(value.rawValue)
    }
}
