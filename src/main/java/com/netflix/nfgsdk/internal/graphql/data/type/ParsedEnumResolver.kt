/*
 * Maps a raw string to a ParsedEnum constant by checking each constant's rawValue in declaration
 * order, so the first match wins.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

object ParsedEnumResolver {
    /**
     * Returns [ParsedEnum.UNKNOWN__] for unknown values.
     */
    fun safeValueOf(rawValue: String): ParsedEnum = enumValues<ParsedEnum>().find { it.rawValue == rawValue }
        ?: ParsedEnum.UNKNOWN__
}
