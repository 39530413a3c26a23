/*
 * Carries the nullable description of the current player's friendship-limit error.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class OnNGPFriendshipCurrentPlayerFriendshipLimitError(
    val description: String?,
) {
    override fun toString(): String =
        "OnNGPFriendship_CurrentPlayerFriendshipLimitError(description=$description)"
}
