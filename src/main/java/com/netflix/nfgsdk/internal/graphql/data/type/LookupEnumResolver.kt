/*
 * Maps a raw string to a LookupEnum constant by comparing it with each constant's rawValue in
 * declaration order, so the first match wins.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

object LookupEnumResolver {
    /**
     * Returns [LookupEnum.UNKNOWN__] for unknown values.
     */
    fun safeValueOf(rawValue: String): LookupEnum = enumValues<LookupEnum>().find { it.rawValue == rawValue }
        ?: LookupEnum.UNKNOWN__
}
