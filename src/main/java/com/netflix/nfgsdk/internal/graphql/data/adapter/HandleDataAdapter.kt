/*
 * Turns a JSON object with one handle field into HandleData and back, passing the handle's own
 * fields to FullHandleAdapter2.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import kotlin.collections.listOf

object HandleDataAdapter : com.apollographql.apollo3.api.Adapter<com.netflix.nfgsdk.internal.graphql.data.HandleData> {
  private val FIELD_NAMES = 
    listOf<String>("handle")

    const val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.HandleData {
        var handle: com.netflix.nfgsdk.internal.graphql.data.FullHandle? = null

        while (true) {
            when(reader.selectName(FIELD_NAMES)) {
                // obj() is called here without the true argument that the obj(true) calls
                // elsewhere pass; nullable() maps a JSON null handle to a Kotlin null.
                0 -> handle = FullHandleAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // handle stays null both when the JSON value is null and when the field is absent, so
        // callers cannot tell these two cases apart.
        return com.netflix.nfgsdk.internal.graphql.data.HandleData(
          handle = handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.HandleData) {
        writeHandleData(writer, customScalarAdapters, value)
    }

    fun writeHandleData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.HandleData) {
        writer.name("handle")
        FullHandleAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
}
