/*
 * Maps LabelFragment to and from JSON with one optional label object. That object is read and
 * written through TypedItemAdapter, wrapped by obj(true) and nullable(), so a JSON null is
 * accepted in both directions.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LabelAdapter4 : Adapter<LabelFragment> {

    private val RESPONSE_NAMES: List<String> = listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LabelFragment {
        var label: LocalizedLabel? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() turns a JSON null into null; an absent label also leaves label null,
                // because the loop never assigns it.
                0 -> label = TypedItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No presence check runs here, so an empty object still yields a LabelFragment with a null
        // label.
        return LabelFragment(
            label
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LabelFragment) {
        writeLabel(writer, customScalarAdapters, value)
    }

    fun writeLabel(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LabelFragment) {
        writer.name("label")
        // A null label is written as an explicit JSON null under the label name, not omitted.
        TypedItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.label)
    }
}
