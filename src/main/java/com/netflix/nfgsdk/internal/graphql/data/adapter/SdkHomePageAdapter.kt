/*
 * Maps a home page response with two optional root fields to and from HomePageData. The home page
 * object goes through PinotPageFragmentAdapter, and the asset list goes through
 * UnifiedEntityAdapter for each element. Both are wrapped in Apollo's obj, nullable and list
 * combinators, and the read and write sides use identical wrapper chains.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.GlobalAsset
import com.netflix.nfgsdk.internal.graphql.data.HomePageData
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkHomePage

internal object SdkHomePageAdapter : Adapter<HomePageData> {
    // Root selections
    private val RESPONSE_NAMES = listOf(
        "pinotGamesSdkHomePage",
        "globalAssets",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomePageData {
        var pinotGamesSdkHomePage: PinotGamesSdkHomePage? = null
        var globalAssets: List<GlobalAsset?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object so the inner adapter can rewind within it.
                // nullable lets a JSON null yield a null page.
                0 -> pinotGamesSdkHomePage = PinotPageFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // The wrappers apply from the inside out: each element is an unbuffered object
                // that may be null, inside a list that may itself be null. For example, [{...},
                // null] gives a two-item list whose second item is null.
                1 -> globalAssets = UnifiedEntityAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Either field stays null when its key is absent, so a partial response still produces a
        // HomePageData.
        return HomePageData(
            pinotGamesSdkHomePage = pinotGamesSdkHomePage,
            globalAssets = globalAssets
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomePageData) {
        writeSdkHomePage(writer, customScalarAdapters, value)
    }

    /**
     * Both keys are always written, as JSON null when empty, in the same order as RESPONSE_NAMES.
     */
    fun writeSdkHomePage(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomePageData) {
        writer.name("pinotGamesSdkHomePage")
        PinotPageFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.pinotGamesSdkHomePage)
        writer.name("globalAssets")
        UnifiedEntityAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.globalAssets)
    }
}
