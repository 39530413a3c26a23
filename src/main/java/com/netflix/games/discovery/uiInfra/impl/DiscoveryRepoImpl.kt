/*
 * Fetches discovery content over GraphQL for the current profile (a menu page, one section, or a
 * game's detail page) and decodes XOR-encoded strings. Each fetch builds an Apollo query with
 * image parameters from the agent's artwork factory. It runs the query through the agent's GraphQL
 * repository under the profile GUID, then casts the data and unwraps the wanted node. A selected
 * profile must exist before any fetch.
 */
package com.netflix.games.discovery.uiInfra.impl

import com.apollographql.apollo3.api.Optional
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.nfgsdk.internal.graphql.data.GameDetailData
import com.netflix.nfgsdk.internal.graphql.data.HomePageData
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeHolder
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData
import com.netflix.nfgsdk.internal.graphql.data.type.PinotGamesSdkHomeRequestOptionsInput

internal class DiscoveryRepoImpl(
    private val discoveryUiAgent: DiscoveryUiAgent
) : DiscoveryRepo {

    /**
     * Throws when the agent has no user agent or it has no current profile GUID; each fetch calls
     * this after building its query.
     */
    private fun profileGuid(): String =
        discoveryUiAgent.userAgent?.currentProfileGuid
            ?: throw IllegalStateException("User profile not selected")

    override suspend fun fetchPage(id: String, cursor: String?): HomePageData {
        val artwork = discoveryUiAgent.apiHolder.artworkRequestFactory
        val query = PinotGamesSdkMenuPageNewQuery(
            options = PinotGamesSdkHomeRequestOptionsInput(Optional.Present(null), id),
            rowCursor = cursor,
            imageParamsForBoxart = artwork.boxshotRequest(),
            imageParamsForAppIcon = artwork.appIconRequest()
        )
        // Null response data raises the same exception and message as a missing profile; data of
        // another type fails the cast with ClassCastException.
        return discoveryUiAgent.apiHolder.graphQLRepository.query(query, profileGuid()).data as HomePageData?
            ?: throw IllegalStateException("User profile not selected")
    }

    override suspend fun fetchSection(id: String, cursor: String?): PinotSectionData {
        val artwork = discoveryUiAgent.apiHolder.artworkRequestFactory
        val query = PinotSectionEdgeByIdQuery(
            sectionEdgeId = id,
            entityCursor = cursor,
            imageParamsForBoxart = artwork.boxshotRequest(),
            imageParamsForAppIcon = artwork.appIconRequest()
        )
        // A null anywhere along pinotSectionEdge, edge, node or pinotSectionData ends in the
        // exception below.
        val data = discoveryUiAgent.apiHolder.graphQLRepository.query(query, profileGuid()).data as PinotSectionEdgeHolder?
        return data?.pinotSectionEdge?.edge?.node?.pinotSectionData
            ?: throw IllegalStateException("User profile not selected")
    }

    /**
     * The artwork factory knows app icons and box shots only: the icon asks for an app icon, the
     * billboard and trailer images for box shots.
     */
    override suspend fun getGameDetailPage(gameId: Int): PinotGameDetailPageQuery.Game {
        val artwork = discoveryUiAgent.apiHolder.artworkRequestFactory
        val query = PinotGameDetailPageQuery(
            gameId = gameId,
            imageParamsForGamesIcon = artwork.appIconRequest(),
            imageParamsForGamesBillboardBackground = artwork.boxshotRequest(),
            imageParamsForLandscapeGamesBillboardBackground = artwork.boxshotRequest(),
            imageParamsForGamesTrailerStillImage = artwork.boxshotRequest()
        )
        // Only the first game is returned; an empty or null list throws.
        val data = discoveryUiAgent.apiHolder.graphQLRepository.query(query, profileGuid()).data as GameDetailData?
        return data?.games?.firstOrNull()
            ?: throw IllegalStateException("User profile not selected")
    }

    companion object {
        /**
         * Null until the first decode; any array stored here is then used as the key.
         */
        @JvmField
        var xorKey: CharArray? = null

        /**
         * Generates the XOR key on first access and caches it for reuse
         */
        private fun getOrGenerateXorKey(): CharArray {
            // Not synchronized, but the recurrence is fixed, so racing first calls build identical
            // keys.
            xorKey?.let { return it }

            val key = CharArray(32767)
            var prev = 3
            for (i in 0 until 32767) {
                // prev stays non-negative and cannot overflow, so every entry lies in 0..62.
                prev = (prev + (prev xor i) + 15) % 63
                key[i] = prev.toChar()
            }

            xorKey = key
            return key
        }

        /**
         * Decrypts an XOR-encoded string and returns the original value
         */
        @JvmStatic
        fun decryptString(encodedString: String): String {
            val key = getOrGenerateXorKey()

            val decoded = CharArray(encodedString.length)
            val encodedChars = encodedString.toCharArray()

            // XOR undoes itself, so this also encodes. Empty input gives an empty string; input
            // over 32767 chars throws ArrayIndexOutOfBoundsException.
            for (i in encodedString.indices) {
                val encodedChar = encodedChars[i].code
                val keyChar = key[i].code
                decoded[i] = (encodedChar xor keyChar).toChar()
            }

            return String(decoded)
        }
    }
}
