/*
 * Converts a BillingFragment to and from GraphQL response JSON. fromJson reads gameId and three
 * optional nested objects by field name and passes each nested object to its own adapter. toJson
 * hands off to writeGameSummary, which writes the same four fields back in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object GameSummaryAdapter2 : Adapter<BillingFragment> {
    /**
     * The branches in fromJson are keyed to these positions, because selectName returns the index
     * of the matched name.
     */
    private val selectionNames: List<String> = listOf("gameId", "promoVideo", "heroImageAsset",
            "landscapeHeroImageAsset")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BillingFragment {
        var gameId: Int? = null
        var promoVideo: VideoWrapper? = null
        var heroImageAsset: LandscapeHeroImageAsset? = null
        var landscapeHeroImageAsset: SquareHeroImageAsset? = null
        // Fields may arrive in any order. Any result other than 0 to 3 ends the loop, and a field
        // that never appears leaves its variable null.
        loop@ while (true) {
            when (reader.selectName(selectionNames)) {
                0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> promoVideo =
                    VideoWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> heroImageAsset =
                    UrlKeyAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> landscapeHeroImageAsset =
                    LinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // gameId is required, so if it was absent the !! throws a NullPointerException. The three
        // nested objects may stay null.
        return BillingFragment(
            gameId = gameId!!,
            promoVideo = promoVideo,
            heroImageAsset = heroImageAsset,
            landscapeHeroImageAsset = landscapeHeroImageAsset
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillingFragment) {
        writeGameSummary(writer, customScalarAdapters, value)
    }

}

/**
 * Field names are written without opening an object, so the caller must already be inside one.
 * Null nested values go through nullable() and come out as JSON null rather than being left out.
 */
internal fun GameSummaryAdapter2.writeGameSummary(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BillingFragment) {
    writer.name("gameId")
    IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
    writer.name("promoVideo")
    VideoWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.promoVideo)
    writer.name("heroImageAsset")
    UrlKeyAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.heroImageAsset)
    writer.name("landscapeHeroImageAsset")
    LinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.landscapeHeroImageAsset)
}
