/*
 * Holds a leaderboard's name together with its nullable player-centric entries.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class OnNGPLeaderboard2(
    val name: String,
    val playerCentricEntries: PlayerCentricEntries?,
) {
    override fun toString(): String =
        "OnNGPLeaderboard(name=$name, playerCentricEntries=$playerCentricEntries)"
}
