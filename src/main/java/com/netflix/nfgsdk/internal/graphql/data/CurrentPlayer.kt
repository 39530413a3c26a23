/*
 * Holds a player's id and the friendship invitations they received, with a custom debug string.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class CurrentPlayer(
        val id: String,
        val friendshipReceivedInvitations: List<CreatedAtSender>
) {
    override fun toString(): String =
            "OnNGPCurrentPlayer(id=${id}, friendshipReceivedInvitations=${friendshipReceivedInvitations})"
}
