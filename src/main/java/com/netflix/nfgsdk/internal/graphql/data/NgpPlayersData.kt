/*
 * Query result root; ngpPlayers is null when absent and otherwise a list, and toString labels it
 * Data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

data class NgpPlayersData(
    val ngpPlayers: List<NgpPlayer>?
) : Query.Data {
    override fun toString(): String = "Data(ngpPlayers=$ngpPlayers)"
}
