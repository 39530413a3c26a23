/*
 * Pairs a GraphQL __typename with a LocValue, giving value equality and hashing over both fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

class LocalizedTitle2(
    val typename: String,
    val locValue: LocValue
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalizedTitle2) return false
        if (typename != other.typename) return false
        if (locValue != other.locValue) return false
        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        // Hash is 31 times the typename hash plus the locValue hash, so equal objects always hash
        // equally.
        result = 31 * result + locValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "Title2(__typename=$typename, locValue=$locValue)"
    }
}
