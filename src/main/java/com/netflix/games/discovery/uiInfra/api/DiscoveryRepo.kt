package com.netflix.games.discovery.uiInfra.api

import com.netflix.nfgsdk.internal.graphql.data.HomePageData
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData

/**
 * Where the discovery screens get their pages, rows and game details from. Each call runs for the
 * selected profile and throws when there is none or the server returns nothing.
 */
interface DiscoveryRepo {

    /** The sections page at [id] (the menu's path); [cursor] asks for the sections after it. */
    suspend fun fetchPage(id: String, cursor: String? = null): HomePageData

    /** The section edge [id], with its entities after [cursor]. */
    suspend fun fetchSection(id: String, cursor: String?): PinotSectionData

    /** The detail page of the game [gameId]. */
    suspend fun getGameDetailPage(gameId: Int): PinotGameDetailPageQuery.Game
}
