/*
 * Exposes CauseType2's Apollo EnumType on its companion, and turns raw strings into CauseType2
 * constants.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

val CauseType2.Companion.type: EnumType
    get() = CauseType2.type

/**
 * Any string that matches no rawValue exactly returns UNKNOWN__ and does not throw.
 */
fun CauseType2.Companion.fromRawValue(rawValue: String): CauseType2 =
    CauseType2.values().find { it.rawValue == rawValue } ?: CauseType2.UNKNOWN__
