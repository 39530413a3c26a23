/*
 * Pairs a __typename with a MovieOrShowEntity and compares, hashes and prints both as one value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

class UnifiedEntity2(
    val typename: String,
    val movieOrShowEntity: MovieOrShowEntity
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnifiedEntity2) return false
        if (typename != other.typename) return false
        if (movieOrShowEntity != other.movieOrShowEntity) return false
        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        // Equal typenames and entities give equal hashes; the 31 multiplier makes swapped field
        // hashes usually differ.
        result = 31 * result + movieOrShowEntity.hashCode()
        return result
    }

    override fun toString(): String {
        return "UnifiedEntity(__typename=$typename, movieOrShowEntity=$movieOrShowEntity)"
    }
}
