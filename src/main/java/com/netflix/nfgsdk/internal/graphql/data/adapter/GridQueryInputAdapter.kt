package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PageCapabilitiesInputAdapter

object GridQueryInputAdapter {
    /**
     * Each name is followed by its value, so every name and value pair must stay together.
     */
    fun writeInput(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGamesSdkMenuPageNewQuery) {
        writer.name("options")
        // A null options value is written as JSON null.
        PageCapabilitiesInputAdapter
            .obj()
            .nullable()
            .toJson(writer, customScalarAdapters, value.options)
        
        // rows and cols are always sent as 10, whatever the query holds.
        writer.name("rows")
        IntAdapter.toJson(writer, customScalarAdapters, 10)
        
        writer.name("cols")
        IntAdapter.toJson(writer, customScalarAdapters, 10)
        
        writer.name("rowCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.rowCursor)
        
        // entityCursor, pageVersion and sectionVersion are always sent as nulls. Only rowCursor
        // comes from the query.
        writer.name("entityCursor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, null)
        
        writer.name("pageVersion")
        NullableStringAdapter.toJson(writer, customScalarAdapters, null)
        
        writer.name("sectionVersion")
        NullableStringAdapter.toJson(writer, customScalarAdapters, null)
        
        writer.name("imageParamsForBoxart")
        // Both image params use obj() without nullable(), so these values must be non-null.
        ImageParamsAdapter
            .obj()
            .toJson(writer, customScalarAdapters, value.imageParamsForBoxart)
        
        writer.name("imageParamsForAppIcon")
        ImageParamsAdapter
            .obj()
            .toJson(writer, customScalarAdapters, value.imageParamsForAppIcon)
        
    }
}
