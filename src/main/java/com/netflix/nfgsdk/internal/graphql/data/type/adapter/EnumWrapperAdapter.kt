/*
 * Converts PresenceStatusEnum to and from its string form in GraphQL JSON. Reading takes a string
 * through JsonStringReader and maps it with safeValueOf; writing emits the value's rawValue as a
 * bare JSON string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.JsonStringReader
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatusEnum

object EnumWrapperAdapter : Adapter<PresenceStatusEnum> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PresenceStatusEnum {
        // The string read here is looked up with safeValueOf to pick the constant.
        return PresenceStatusEnum.safeValueOf(JsonStringReader.readString(reader, "reader", customScalarAdapters, "customScalarAdapters"))
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PresenceStatusEnum
    ) {
        // No object wrapper, just the string token.
        writer.value(value.rawValue)
    }
}
