/*
 * Resolves a raw string to a RecommendationReason by comparing it exactly against each constant's
 * rawValue in declaration order, so the first match wins; unmatched input yields UNKNOWN__.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

class EnumTypeLookup private constructor() {
    fun findByRawValue(rawValue: String): RecommendationReason {
        val values = RecommendationReason.values()
        var index = 0
        val size = values.size

        while (index < size) {
            val v = values[index]
            if (v.rawValue == rawValue) {
                return v
            }

            ++index
        }

        return RecommendationReason.UNKNOWN__
    }

    fun getEnumType(): EnumType = RecommendationReason.type
}
