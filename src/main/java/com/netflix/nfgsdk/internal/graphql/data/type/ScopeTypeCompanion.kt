/*
 * Exposes ScopeType's Apollo EnumType on its companion, and parses raw strings into constants.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

val ScopeType.Companion.type: EnumType
    get() = ScopeType.type

/**
 * Unmatched or differently cased strings return UNKNOWN__.
 */
fun ScopeType.Companion.fromRawValue(rawValue: String): ScopeType =
    ScopeType.values().find { it.rawValue == rawValue } ?: ScopeType.UNKNOWN__
