/*
 * Holds a __typename string and a LocValue with value-based equals, hashCode and toString over
 * both.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

class LocalizedTitleVariant(
    val typename: String,
    val locValue: LocValue
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalizedTitleVariant) return false
        // Typename is compared first; two instances with the same LocValue but different typenames
        // are unequal.
        if (typename != other.typename) return false
        if (locValue != other.locValue) return false
        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + locValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "Title3(__typename=$typename, locValue=$locValue)"
    }
}
