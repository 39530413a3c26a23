/*
 * Carries a player lookup error's __typename, affected playerId and nullable localized
 * description; toString labels it OnNGPPlayerLookupError.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class PlayerLookupError(
    val typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription1?
) {
    override fun toString(): String =
        "OnNGPPlayerLookupError(__typename=$typename, playerId=$playerId, localizedDescription=$localizedDescription)"
}
