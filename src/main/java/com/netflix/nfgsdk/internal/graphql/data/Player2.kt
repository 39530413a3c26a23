/*
 * Pairs a player's __typename with the PlayerFieldsData fragment, and toString labels it Player.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsData

data class Player2(
    val __typename: String,
    val playerFields: PlayerFieldsData,
) {
    override fun toString(): String =
        "Player(__typename=$__typename, playerFields=$playerFields)"
}
