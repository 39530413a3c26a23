/*
 * Converts OnViewable to and from a JSON object holding one optional runtimeSec integer. Both
 * directions go through NullableIntAdapter, and toJson routes through writeRuntimeData.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RuntimeDataAdapter : Adapter<OnViewable> {

    private val RESPONSE_NAMES: List<String> = listOf("runtimeSec")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnViewable {
        var runtimeSec: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableIntAdapter maps a JSON null to null; if runtimeSec is missing, the value
                // also stays null.
                0 -> runtimeSec = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is required, so an object without runtimeSec still yields OnViewable with a
        // null runtime.
        return OnViewable(
            runtimeSec = runtimeSec
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnViewable) {
        writeRuntimeData(writer, customScalarAdapters, value)
    }

    fun writeRuntimeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnViewable) {
        writer.name("runtimeSec")
        // A null runtime is written as an explicit JSON null rather than left out.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.runtimeSec)
    }
}
