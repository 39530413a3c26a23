/*
 * Looks up an EnumConstantsB constant by its rawValue with a linear scan in declaration order,
 * returning UNKNOWN__ when none matches, and returns that enum's Apollo EnumType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

class EnumTypeIndex private constructor() {
    fun findByRawValue(rawValue: String): EnumConstantsB {
        val values = EnumConstantsB.values()
        var index = 0
        val size = values.size

        while (index < size) {
            val v = values[index]
            if (v.rawValue == rawValue) {
                return v
            }

            ++index
        }

        return EnumConstantsB.UNKNOWN__
    }

    fun getEnumType(): EnumType = EnumConstantsB.type
}
