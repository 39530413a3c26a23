/*
 * Serves as a query's Data root, holding a list of player results that may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

data class NgpPlayersData2(
        val ngpPlayers: List<NgpPlayerResult>?
) : Query.Data {
    override fun toString(): String = "Data(ngpPlayers=${ngpPlayers})"
}
