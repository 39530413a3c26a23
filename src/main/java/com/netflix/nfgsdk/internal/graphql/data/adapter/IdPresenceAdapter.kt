/*
 * Converts a PlayerRecord to and from a JSON object with a required id and an optional nested
 * presence object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PlayerRecord
import com.netflix.nfgsdk.internal.graphql.data.Presence

object IdPresenceAdapter : Adapter<PlayerRecord> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerRecord {
        var _id: String? = null
        var _presence: Presence? = null
        // Fields are picked by their position in RESPONSE_NAMES, where index 0 is id and index 1
        // is presence. Reordering that list without changing these branches would swap how the
        // fields are read.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                // presence may be null or absent. When present, it is read as a nested object by
                // StatusActiveAppAdapter.
                1 -> _presence = StatusActiveAppAdapter
                    .obj()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return PlayerRecord(
            id = _id!!,
            presence = _presence
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerRecord) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        
        writer.name("presence")
        // Both fields are always written in this order, with presence as JSON null when it is
        // absent.
        StatusActiveAppAdapter
            .obj()
            .nullable()
            .toJson(writer, customScalarAdapters, value.presence)
        
    }

    private val RESPONSE_NAMES: List<String> = listOf("id", "presence")
}
