/*
 * Pairs a required path with optional page capabilities, and compares, hashes and prints both
 * fields in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * pageCapabilities is optional: Absent leaves it out of the request, Present(null) sends null.
 */
class PinotGamesSdkHomeRequestOptionsInput(val pageCapabilities: Optional<*>, val path: String) {
    override fun toString(): String = "PinotGamesSdkHomeRequestOptionsInput(pageCapabilities=$pageCapabilities, path=$path)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotGamesSdkHomeRequestOptionsInput) return false
        if (pageCapabilities != other.pageCapabilities) return false
        return if (path != other.path) false else true
    }

    override fun hashCode(): Int {
        var result = pageCapabilities.hashCode()
        // Standard 31-multiplier fold: a pageCapabilities hash of 5 and a path hash of 7 give
        // 31*5+7 = 162, and overflow wraps silently.
        result = 31 * result + path.hashCode()
        return result
    }
}
