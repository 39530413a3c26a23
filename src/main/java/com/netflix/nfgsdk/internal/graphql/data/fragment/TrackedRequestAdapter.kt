/*
 * Reads and writes TrackingInfoData: a required __typename and requestId, plus a PageTrackingInfo
 * part parsed only when the typename is PinotGamesSdkPageTrackingInfo. fromJson collects the two
 * strings, rewinds, and hands the whole object to PageTrackingInfoAdapter if the type matches.
 * toJson writes the two strings and then, when the part is present, its fields into the same
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Adapter implementation for [TrackingInfoData].
 */
internal object TrackedRequestAdapter : Adapter<TrackingInfoData> {
    private val selectionNames: List<String> = listOf("__typename", "requestId")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrackingInfoData {
        var typename: String? = null
        var requestId: String? = null
        loop@ while (true) {
            when (reader.selectName(selectionNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> requestId = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The checks fail in this order: a missing __typename throws IllegalStateException here,
        // while a missing requestId fails only later, at the !!, with a NullPointerException.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        reader.rewind()
        // For example, an object with __typename PinotGamesSdkPageTrackingInfo and requestId r1
        // passes the check, and the part is read after the rewind. Any other typename leaves the
        // part null, and toJson then writes only the two strings.
        val onPinotGamesSdkPageTrackingInfo: PageTrackingInfo? = possibleTypes("PinotGamesSdkPageTrackingInfo").evaluate(
                customScalarAdapters.variables(), typename).takeIf { it }?.let { PageTrackingInfoAdapter.fromJson(reader,
                customScalarAdapters)
        }
        return TrackingInfoData(
            typename = typename,
            requestId = requestId!!,
            onPinotGamesSdkPageTrackingInfo = onPinotGamesSdkPageTrackingInfo
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TrackingInfoData) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("requestId")
        StringAdapter.toJson(writer, customScalarAdapters, value.requestId)
        value.onPinotGamesSdkPageTrackingInfo?.let { PageTrackingInfoAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
