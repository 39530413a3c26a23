/*
 * Holds the Apollo descriptor for the object type NGPLeaderboard_NonRecurringError, which has no
 * key fields and no implemented interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPLeaderboardNonRecurringErrorType {
    public static final NGPLeaderboardNonRecurringErrorTypeProvider Companion = NGPLeaderboardNonRecurringErrorTypeProvider.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPLeaderboard_NonRecurringError", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
