/*
 * Writes an NGPSdkConfigParams input object into a GraphQL request body as JSON, and refuses to
 * read one back because the type is only used as input. toJson writes the androidParams key only
 * when that field is Optional.Present, and hands its contents to DeviceInfoInputAdapter through an
 * object, nullable and optional wrapper chain.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.netflix.nfgsdk.internal.graphql.data.adapter.AdapterErrors
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSdkConfigParams

object AndroidParamsInputAdapter : Adapter<Any> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        // Parsing this type from a response fails, with an error built from the reader and the
        // adapters.
        throw AdapterErrors.createError(reader, "reader", customScalarAdapters, "customScalarAdapters",
            "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // A value of any other type makes this cast throw ClassCastException.
        val inputFields = value as NGPSdkConfigParams

        // An Absent field is skipped, so the key does not appear at all; a Present(null) still
        // writes the key with a JSON null.
        if (inputFields.androidParams is Optional.Present) {
            writer.name("androidParams")
            // The chain unwraps the Present value, writes null for a null payload, and otherwise
            // opens an object in which DeviceInfoInputAdapter writes its fields.
            DeviceInfoInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, inputFields.androidParams)
        }
    }
}
