/*
 * Converts LocFormattedDescriptionA to and from JSON in two layers. fromJson finds __typename
 * first, then rewinds so EntityPayloadAdapter can decode the same object into locFormattedValue.
 * writePayloadHolder writes __typename and then calls writeEntityPayload to append the payload
 * fields to that object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PayloadHolderAdapter : Adapter<LocFormattedDescriptionA> {

    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocFormattedDescriptionA {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws IllegalStateException with this message before the payload
        // is read.
        checkNotNull(typename) { "__typename was not found" }

        // The scan consumed part of the object, so it is rewound; otherwise EntityPayloadAdapter
        // would start mid-object and miss fields.
        reader.rewind()
        val locFormattedValue = EntityPayloadAdapter.fromJson(reader, customScalarAdapters)
        return LocFormattedDescriptionA(
            __typename = typename,
            locFormattedValue = locFormattedValue
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocFormattedDescriptionA) {
        writePayloadHolder(writer, customScalarAdapters, value)
    }

    fun writePayloadHolder(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocFormattedDescriptionA) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The payload is written with no preceding name call, so its fields sit beside __typename
        // in one object.
        EntityPayloadAdapter.writeEntityPayload(writer, customScalarAdapters, value.locFormattedValue)
    }
}
