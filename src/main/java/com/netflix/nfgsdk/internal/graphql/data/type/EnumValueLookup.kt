/*
 * Returns the first EnumConstantsC constant, in declaration order, whose rawValue equals the given
 * string exactly, or UNKNOWN__ when none does.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

class EnumValueLookup private constructor() {
    fun findByRawValue(rawValue: String): EnumConstantsC {
        val values = EnumConstantsC.values()
        var index = 0
        val size = values.size

        while (index < size) {
            val v = values[index]
            if (v.rawValue == rawValue) {
                return v
            }

            ++index
        }

        return EnumConstantsC.UNKNOWN__
    }
}
