/*
 * Converts ItemType to and from its string form in GraphQL JSON. fromJson reads a string through
 * JsonStringReader and looks it up with ItemType.safeValueOf; toJson writes the constant's
 * rawValue as a plain JSON string token.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader
import com.netflix.nfgsdk.internal.graphql.data.type.ItemType

object ScalarWrapperAdapter : Adapter<ItemType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ItemType {
        // The string read here selects the constant through safeValueOf.
        return ItemType.safeValueOf(JsonStringReader.readString(reader, "reader", customScalarAdapters, "customScalarAdapters"))
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ItemType
    ) {
        // Written as a bare string, with no surrounding object.
        writer.value(value.rawValue)
    }
}
