/*
 * Carries the optional id returned after a block is removed, with value equality on it.
 */
package com.netflix.nfgsdk.internal.graphql.data

class RemovePlayerBlockSuccess(
    val unblockedId: String?,
) {
    override fun toString():
            String = "OnNGPPlayerPrivacy_RemovePlayerBlockSuccess(unblockedId=$unblockedId)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemovePlayerBlockSuccess) return false
        if (unblockedId != other.unblockedId) return false

        return true
    }

    /**
     * A null `unblockedId` hashes to 0.
     */
    override fun hashCode(): Int {
        val result = unblockedId?.hashCode() ?: 0

        return result
    }
}
