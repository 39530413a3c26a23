/*
 * Serializes the variables of a PinotSectionEdgeByIdQuery as six JSON name/value pairs, written
 * into an object the caller has already opened. The static writeParams takes the cursor, the edge
 * id and two image-param objects from the query and fills the remaining fields with fixed values.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsAdapter

/**
 * The class declares neither fromJson nor toJson, so a subclass must supply both; writeParams
 * needs no instance.
 */
abstract class SectionParamsAdapter : Adapter<Any?> {
    companion object {
        @JvmStatic
        fun writeParams(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionEdgeByIdQuery) {
            // `cols` is always sent as 10 and `sectionVersion` always as null, whatever the
            // query holds. Only the cursor, edge id and image params come from `value`.
            writer.name("cols")
            IntAdapter.toJson(writer, customScalarAdapters, 10)
            writer.name("entityCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityCursor)
            writer.name("sectionVersion")
            NullableStringAdapter.toJson(writer, customScalarAdapters, null)
            writer.name("sectionEdgeId")
            // sectionEdgeId goes through the non-null StringAdapter, unlike the two nullable
            // string fields written above it.
            StringAdapter.toJson(writer, customScalarAdapters, value.sectionEdgeId)
            writer.name("imageParamsForBoxart")
            // obj() wraps each ImageParamsAdapter write in its own nested JSON object.
            ImageParamsAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForBoxart)
            writer.name("imageParamsForAppIcon")
            ImageParamsAdapter.obj().toJson(writer, customScalarAdapters, value.imageParamsForAppIcon)
        }
    }
}
