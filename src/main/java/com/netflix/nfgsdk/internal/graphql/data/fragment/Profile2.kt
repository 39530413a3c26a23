/*
 * Wraps ProfileFields together with its __typename, so AccountFields can compare and hash its
 * profile list by value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

class Profile2(
    val typename: String,
    val profileFields: ProfileFields
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Profile2) return false
        if (typename != other.typename) return false
        if (profileFields != other.profileFields) return false
        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        // Overflow in 31 * result simply wraps, as usual for Int hashes.
        result = 31 * result + profileFields.hashCode()
        return result
    }

    override fun toString(): String {
        return "Profile(__typename=$typename, profileFields=$profileFields)"
    }
}
