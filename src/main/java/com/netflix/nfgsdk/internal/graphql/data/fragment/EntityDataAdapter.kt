/*
 * Reads and writes Entities by taking __typename first, then rereading the same object through
 * PinotEntityConnectionAdapter. The reader must allow rewinding, which EntitiesAdapter provides by
 * buffering with obj(true). On write, __typename is emitted first, then the connection adapter
 * adds its fields to the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see [Entities]
 */
object EntityDataAdapter : Adapter<Entities> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Entities {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws IllegalStateException rather than building Entities.
        check(__typename != null) {
            "__typename was not found"
        }

        // Returns to the start of the object so the connection adapter sees every field, including
        // those the loop above passed over.
        reader.rewind()
        val pinotEntityConnection = PinotEntityConnectionAdapter.fromJson(reader, customScalarAdapters)

        return Entities(
            __typename = __typename,
            pinotEntityConnection = pinotEntityConnection
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Entities) {
        writeEntity(writer, customScalarAdapters, value)
    }

    /**
     * @see [Entities]
     */
    fun writeEntity(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Entities) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PinotEntityConnectionAdapter.toJson(writer, customScalarAdapters, value.pinotEntityConnection)
    }

    private val FIELD_NAMES = listOf("__typename")
}
