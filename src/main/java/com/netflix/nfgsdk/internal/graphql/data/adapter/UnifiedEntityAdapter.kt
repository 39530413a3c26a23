/*
 * Converts GlobalAsset to and from JSON. It holds a required unifiedEntityId and an optional
 * artwork object, and the artwork is delegated to ArtworkAdapter through unbuffered obj and
 * nullable wrappers. SdkHomePageAdapter uses this adapter for each element of its globalAssets
 * list.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.netflix.nfgsdk.internal.graphql.data.fragment.ArtworkAdapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.Artwork2
import com.netflix.nfgsdk.internal.graphql.data.GlobalAsset

internal object UnifiedEntityAdapter : Adapter<GlobalAsset> {
    // Root selections
    private val RESPONSE_NAMES = listOf(
        "unifiedEntityId",
        "artwork",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GlobalAsset {
        var unifiedEntityId: kotlin.String? = null
        var artwork: com.netflix.nfgsdk.internal.graphql.data.fragment.Artwork3? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The id is read with the non-null StringAdapter.
                0 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(false) reads the artwork object without buffering, and nullable maps JSON
                // null to null.
                1 -> artwork = ArtworkAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing unifiedEntityId makes the !! throw a NullPointerException, while a missing
        // artwork simply leaves it null.
        return GlobalAsset(
            unifiedEntityId = unifiedEntityId!!,
            artwork = artwork
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GlobalAsset) {
        writeUnifiedEntity(writer, customScalarAdapters, value)
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES. Artwork appears as JSON null when
     * absent, never omitted.
     */
    fun writeUnifiedEntity(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GlobalAsset) {
        writer.name("unifiedEntityId")
        StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
        writer.name("artwork")
        ArtworkAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.artwork)
    }
}
