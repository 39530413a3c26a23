/*
 * Converts a Presence to and from a JSON object with status, activeAt and app fields, each of
 * which may be missing or null. fromJson fills the fields as their names arrive and builds the
 * Presence when the object ends. toJson writes them in the order of selectionNames.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.App
import com.netflix.nfgsdk.internal.graphql.data.Presence
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatusEnum
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.EnumWrapperAdapter

object StatusActiveAppAdapter : Adapter<Presence> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Presence {
        var status: PresenceStatusEnum? = null
        var activeAt: Any? = null
        var app: App? = null
        while (true) {
            when (reader.selectName(selectionNames)) {
                // nullable() gives null for a JSON null without calling EnumWrapperAdapter; any
                // other result is cast to PresenceStatusEnum?.
                0 -> status = EnumWrapperAdapter.nullable().fromJson(reader, customScalarAdapters) as PresenceStatusEnum?
                1 -> activeAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                // obj() without true opens and closes the nested app object around
                // TypeTitleAdapter without buffering it first.
                2 -> app = TypeTitleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> return Presence(status, activeAt, app)
            }
        }
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Presence) {
        writer.name("status")
        EnumWrapperAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
        writer.name("activeAt")
        // activeAt keeps whatever untyped value NullableAnyAdapter read and is written back the
        // same way, with no parsing into a date type.
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.activeAt)
        writer.name("app")
        TypeTitleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.app)
    }
    
    private val selectionNames = listOf("status", "activeAt", "app")
}
