/*
 * Exposes GradientOrientation's Apollo EnumType on its companion, and maps raw strings to its
 * constants.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

val GradientOrientation.Companion.type: EnumType
    get() = GradientOrientation.type

/**
 * Scans values() for an exact rawValue match, and any other string becomes UNKNOWN__.
 */
fun GradientOrientation.Companion.fromRawValue(rawValue: String): GradientOrientation =
    GradientOrientation.values().find { it.rawValue == rawValue }
        ?: GradientOrientation.UNKNOWN__
