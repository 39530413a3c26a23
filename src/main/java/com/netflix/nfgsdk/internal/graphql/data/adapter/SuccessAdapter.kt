/*
 * Converts a PresenceInfo2 to and from a JSON object holding a single optional success boolean.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PresenceInfo2

object SuccessAdapter : Adapter<PresenceInfo2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresenceInfo2 {
        var _success: Boolean? = null
        // The loop ends once selectName returns anything but 0. If success never appears or is
        // null, the result holds null rather than false.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return PresenceInfo2(
            success = _success
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PresenceInfo2) {
        // success is always written, as JSON null when it is unset.
        writer.name("success")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        
    }

    private val RESPONSE_NAMES: List<String> = listOf("success")
}
