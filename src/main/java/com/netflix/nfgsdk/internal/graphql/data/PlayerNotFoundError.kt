/*
 * Reports a not-found player by __typename and playerId with a nullable localized description;
 * toString labels it OnNGPPlayerNotFoundError.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class PlayerNotFoundError(
    val typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescriptionValue?
) {
    override fun toString(): String =
        "OnNGPPlayerNotFoundError(__typename=$typename, playerId=$playerId, localizedDescription=$localizedDescription)"
}
