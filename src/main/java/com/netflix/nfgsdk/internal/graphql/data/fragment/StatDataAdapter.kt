/*
 * Converts a SubmitStatValueAsIntSuccess to and from a JSON object holding a stat definition name
 * and two integers, all three required.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StatDataAdapter : Adapter<SubmitStatValueAsIntSuccess> {
    private val fieldNames = listOf(
        "statDefinitionName",
        "statValue",
        "aggregatedStatValue",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SubmitStatValueAsIntSuccess {
        var statDefinitionName: String? = null
        var statValue: Int? = null
        var aggregatedStatValue: Int? = null

        // Names may arrive in any order; each match overwrites its variable, so a repeated name
        // keeps its last value.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> statValue = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> aggregatedStatValue = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each !! throws a NullPointerException if that field never appeared. For example,
        // {"statDefinitionName":"jumps","statValue":3} fails on aggregatedStatValue, so a partial
        // object is rejected rather than defaulted to 0.
        return SubmitStatValueAsIntSuccess(
            statDefinitionName = statDefinitionName!!,
            statValue = statValue!!,
            aggregatedStatValue = aggregatedStatValue!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SubmitStatValueAsIntSuccess,
    ) {
        // All three fields are written, in the order fieldNames lists them.
        writer.name("statDefinitionName")
        StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
        writer.name("statValue")
        IntAdapter.toJson(writer, customScalarAdapters, value.statValue)
        writer.name("aggregatedStatValue")
        IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
    }
}
