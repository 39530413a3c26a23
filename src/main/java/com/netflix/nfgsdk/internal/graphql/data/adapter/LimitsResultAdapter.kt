/*
 * Converts a Limits result to and from JSON. It holds an NGPLimits branch, an
 * NGPLimitsExceededError branch or neither, chosen by __typename. fromJson reads __typename first,
 * then rewinds once before each branch check. This way each branch adapter starts at the beginning
 * of the same object. On output, __typename is written first and each non-null branch is written
 * inline after it.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ErrorReason
import com.netflix.nfgsdk.internal.graphql.data.LimitsData
import com.netflix.nfgsdk.internal.graphql.data.Limits

internal object LimitsResultAdapter : Adapter<Limits> {
    // Root selections
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Limits {
        var ngpLimits: LimitsData? = null
        var ngpLimitsExceededError: ErrorReason? = null
        var typename: kotlin.String? = null
        var _reader: JsonReader = reader
        while (true) {
            when (_reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(_reader, customScalarAdapters)
                else -> break
            }
        }
        // Without a typename neither branch can be chosen, so parsing fails here instead of
        // returning an empty result.
        if (typename == null) {
          throw IllegalStateException("__typename was not found")
        }
        _reader.rewind()

        // The NGPLimits branch is parsed by NgpTokenAdapter from the rewound object.
        if (possibleTypes("NGPLimits").evaluate(customScalarAdapters.variables(), typename)) {
            ngpLimits = NgpTokenAdapter.fromJson(_reader, customScalarAdapters)
        }
        // This second rewind is needed because the NGPLimits adapter may have consumed the object.
        // Without it the error branch would start partway through the object.
        _reader.rewind()

        // For a typename of "NGPLimitsExceededError" only this branch is set. A typename matching
        // neither type gives a Limits with both branches null.
        if (possibleTypes("NGPLimitsExceededError").evaluate(customScalarAdapters.variables(), typename)) {
            ngpLimitsExceededError = ErrorReasonAdapter.fromJson(_reader, customScalarAdapters)
        }
        return Limits(
            __typename = typename!!,
            onNGPLimits = ngpLimits,
            onNGPLimitsExceededError = ngpLimitsExceededError,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Limits) {
        writeLimitsResult(writer, customScalarAdapters, value)
    }

    /**
     * The branches are written without their own keys, so every field of a present branch goes
     * into the current object after __typename.
     */
    fun writeLimitsResult(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Limits) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        if (value.onNGPLimits != null) {
            NgpTokenAdapter.toJson(writer, customScalarAdapters, value.onNGPLimits)
        }
        if (value.onNGPLimitsExceededError != null) {
            ErrorReasonAdapter.toJson(writer, customScalarAdapters, value.onNGPLimitsExceededError)
        }
    }
}
