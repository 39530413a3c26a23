/*
 * Holds an account fragment result as immutable values: an owner id, an optional non-member flag
 * and a list of profiles, compared and hashed by all three fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class AccountFields(
    val ownerGuid: String,
    val isNonMember: Boolean?,
    val profiles: List<Profile2>,
) : Fragment.Data {

    override fun toString() = """AccountFields(ownerGuid=$ownerGuid, isNonMember=$isNonMember, profiles=$profiles)"""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountFields) return false
        if (ownerGuid != other.ownerGuid) return false
        if (isNonMember != other.isNonMember) return false
        if (profiles != other.profiles) return false
        return true
    }

    override fun hashCode(): Int {
        var result = ownerGuid.hashCode()
        // A null isNonMember contributes 0, matching equals, where two nulls count as equal.
        result = 31 * result + (isNonMember?.hashCode() ?: 0)
        result = 31 * result + (profiles.hashCode())
        return result
    }

}
