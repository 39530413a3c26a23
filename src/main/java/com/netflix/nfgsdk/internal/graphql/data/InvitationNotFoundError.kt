/*
 * Carries the optional description of an invitation-not-found error, with value equality on that
 * one field.
 */
package com.netflix.nfgsdk.internal.graphql.data

class InvitationNotFoundError(
    val description: String?,
) {
    override fun toString():
            String = "OnNGPFriendship_InvitationNotFoundError(description=$description)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvitationNotFoundError) return false
        if (description != other.description) return false

        return true
    }

    /**
     * A null description hashes to 0.
     */
    override fun hashCode(): Int {
        val result = description?.hashCode() ?: 0

        return result
    }
}
