/*
 * Writes the variables of a PinotGamesSdkMenuPageNewQuery as JSON, one named entry per variable in
 * a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PageCapabilitiesInputAdapter

object GridQueryInputAdapter {
    /**
     * This writes names and values only, so the caller must begin the enclosing object and end it
     * afterwards. Every variable is written even when null, so the nullable ones appear as
     * explicit JSON nulls rather than being left out.
     */
    fun writeInput(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGamesSdkMenuPageNewQuery) {
        writer.name("options")
        // options may be null and is then written as null. Otherwise it is written as a nested
        // object through PageCapabilitiesInputAdapter.
        PageCapabilitiesInputAdapter
            .obj()
            .nullable()
            .toJson(writer, customScalarAdapters, value.options)
        
        // rows and cols are sent as the query holds them.
        writer.name("rows")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.rows)
        
        writer.name("cols")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.cols)
        
        writer.name("rowCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.rowCursor)
        
        writer.name("entityCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.entityCursor)
        
        writer.name("pageVersion")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageVersion)
        
        writer.name("sectionVersion")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sectionVersion)
        
        writer.name("imageParamsForBoxart")
        // Both image parameter values go through non-nullable object adapters, unlike options, so
        // the query must hold a value for each.
        ImageParamsAdapter
            .obj()
            .toJson(writer, customScalarAdapters, value.imageParamsForBoxart)
        
        writer.name("imageParamsForAppIcon")
        ImageParamsAdapter
            .obj()
            .toJson(writer, customScalarAdapters, value.imageParamsForAppIcon)
        
    }
}
