/*
 * Maps SnapshotLite to and from a JSON object with an id string and a createTimestamp of any JSON
 * shape; createTimestamp is read and written through AnyAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Custom Adapter to parse fragment data class SnapshotLite
 */
object ProfileFragmentAdapter : Adapter<SnapshotLite> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapshotLite {
        var id: String? = null
        var createTimestamp: Any? = null

        while (true) {
            // selectName picks out id or createTimestamp in whatever order they arrive; any other
            // result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)!!
                1 -> createTimestamp = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required: a missing id, or a missing or null createTimestamp, throws
        // NullPointerException at !!.
        return SnapshotLite(
            id = id!!,
            createTimestamp = createTimestamp!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SnapshotLite) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("createTimestamp")
        AnyAdapter.toJson(writer, customScalarAdapters, value.createTimestamp)

    }

    /**
     * Declared after the methods, but it is set when the object is initialized, before either
     * method can run.
     */
    private val RESPONSE_NAMES = listOf("id", "createTimestamp")

}
