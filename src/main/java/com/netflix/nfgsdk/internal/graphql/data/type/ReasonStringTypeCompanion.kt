/*
 * Exposes ReasonStringType's Apollo EnumType on its companion, and parses raw strings into its
 * constants.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

val ReasonStringType.Companion.type: EnumType
    get() = ReasonStringType.type

/**
 * Returns the first constant whose rawValue matches exactly, and otherwise returns UNKNOWN__.
 */
fun ReasonStringType.Companion.fromRawValue(rawValue: String): ReasonStringType =
    ReasonStringType.values().find { it.rawValue == rawValue } ?: ReasonStringType.UNKNOWN__
