/*
 * Gives out FriendshipStatus's Apollo EnumType and turns raw strings into FriendshipStatus
 * constants.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.EnumType

object FriendshipStatusProvider {
    fun enumType(): EnumType {
        return FriendshipStatus.type
    }

    fun fromRawValue(rawValue: String): FriendshipStatus {
        // A linear scan of values(); a string matching no rawValue yields UNKNOWN__ rather than
        // throwing.
        return FriendshipStatus.values().find { it.rawValue == rawValue }
            ?: FriendshipStatus.UNKNOWN__
    }
}
