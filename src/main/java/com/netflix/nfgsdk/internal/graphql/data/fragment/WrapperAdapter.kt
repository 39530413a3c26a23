/*
 * Reads and writes NodeData, which pairs __typename with a PinotUIEntity that
 * EntityTreatmentsAdapter parses from the same JSON object. fromJson scans for __typename,
 * rewinds, and passes the reader on. writeWrapper writes __typename followed by that adapter's
 * fields, with no nested name.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter implementation for [NodeData].
 */
internal object WrapperAdapter : Adapter<NodeData> {
    private val selectionNames: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeData {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(selectionNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // __typename is required even though it only feeds NodeData. If it is absent, this throws
        // IllegalStateException before the entity is parsed.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // Rewinding lets EntityTreatmentsAdapter see every field of the object from the start,
        // including __typename and any field the scan passed over.
        reader.rewind()
        val pinotUIEntity: PinotUIEntity = EntityTreatmentsAdapter.fromJson(reader, customScalarAdapters)
        return NodeData(
            typename = typename,
            pinotUIEntity = pinotUIEntity
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NodeData) {
        writeWrapper(writer, customScalarAdapters, value)
    }

}

internal fun WrapperAdapter.writeWrapper(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NodeData) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    EntityTreatmentsAdapter.toJson(writer, customScalarAdapters, value.pinotUIEntity)
}
