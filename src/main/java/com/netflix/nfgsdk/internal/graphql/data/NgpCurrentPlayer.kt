/*
 * Pairs the response's __typename with a required OnNGPCurrentPlayer payload.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class NgpCurrentPlayer(
    val __typename: String,
    val onNGPCurrentPlayer: OnNGPCurrentPlayer
)
