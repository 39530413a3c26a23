/*
 * Holds a required player id and a non-null list of friendships.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class OnNGPCurrentPlayer(
    val id: String,
    val friendships: List<CreatedAtPlayer>
)
