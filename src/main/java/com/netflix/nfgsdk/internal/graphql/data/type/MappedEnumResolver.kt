/*
 * Maps a raw string to a MappedEnum constant by checking each constant's rawValue in declaration
 * order, so the first match wins.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

object MappedEnumResolver {
    /**
     * Returns [MappedEnum.UNKNOWN__] for unknown values.
     */
    fun safeValueOf(rawValue: String): MappedEnum = enumValues<MappedEnum>().find { it.rawValue == rawValue }
        ?: MappedEnum.UNKNOWN__
}
