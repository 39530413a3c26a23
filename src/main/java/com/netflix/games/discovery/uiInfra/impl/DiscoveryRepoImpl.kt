package com.netflix.games.discovery.uiInfra.impl

import com.netflix.games.discovery.network.GameDetailQuery
import com.netflix.games.discovery.network.GameRowQuery
import com.netflix.games.discovery.network.PageQuery
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.nfgsdk.internal.graphql.data.HomePageData
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData

/**
 * Every fetch needs a selected profile. A missing profile and a null query result both throw
 * IllegalStateException.
 */
internal class DiscoveryRepoImpl(
    private val discoveryUiAgent: DiscoveryUiAgent
) : DiscoveryRepo {

    override suspend fun fetchGameCollection(id: String, param: String): HomePageData {
        return PageQuery(
            id,
            param,
            discoveryUiAgent.userAgent?.currentProfileGuid
                ?: throw IllegalStateException("User profile not selected"),
            discoveryUiAgent.apiHolder.graphQLRepository,
            discoveryUiAgent.apiHolder.artworkRequestFactory
        ).execute() ?: throw IllegalStateException("User profile not selected")
    }

    /**
     * GameRowQuery takes the profile GUID first and id and param last, unlike the other two
     * queries.
     */
    override suspend fun fetchGameRow(id: String, param: String): PinotSectionData {
        return GameRowQuery(
            discoveryUiAgent.userAgent?.currentProfileGuid
                ?: throw IllegalStateException("User profile not selected"),
            discoveryUiAgent.apiHolder.graphQLRepository,
            discoveryUiAgent.apiHolder.artworkRequestFactory,
            id,
            param
        ).execute() ?: throw IllegalStateException("User profile not selected")
    }

    override suspend fun fetchGameDetail(titleId: Int): PinotGameDetailPageQuery.Game {
        return GameDetailQuery(
            titleId,
            discoveryUiAgent.userAgent?.currentProfileGuid
                ?: throw IllegalStateException("User profile not selected"),
            discoveryUiAgent.apiHolder.graphQLRepository,
            discoveryUiAgent.apiHolder.artworkRequestFactory
        ).execute() ?: throw IllegalStateException("User profile not selected")
    }

    companion object {
        @JvmField
        var xorKey: CharArray? = null

        /**
         * Generates the XOR key on first access and caches it for reuse
         */
        private fun getOrGenerateXorKey(): CharArray {
            // Concurrent first calls may each build a key, but generation is deterministic, so
            // every stored copy is the same.
            xorKey?.let { return it }

            val key = CharArray(32767)
            var prev = 3
            for (i in 0 until 32767) {
                // Each entry depends on the one before, so entries must be built in index order.
                // Values stay in 0..62.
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

            // Input longer than 32767 chars runs past the key and throws. Empty input returns an
            // empty string. XOR undoes itself, so this also encodes.
            for (i in encodedString.indices) {
                val encodedChar = encodedChars[i].code
                val keyChar = key[i].code
                decoded[i] = (encodedChar xor keyChar).toChar()
            }

            return String(decoded)
        }
    }
}
