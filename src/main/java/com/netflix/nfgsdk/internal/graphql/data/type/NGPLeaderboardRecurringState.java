/*
 * Defines the object-type descriptor NGPLeaderboard_RecurringState with both lists empty, exposed
 * through the accessor INSTANCE in Companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPLeaderboardRecurringState {
    public static final NGPLeaderboardRecurringStateAccessor Companion = NGPLeaderboardRecurringStateAccessor.INSTANCE;
    public static final ObjectType type = new ObjectType("NGPLeaderboard_RecurringState", java.util.Collections.emptyList(), java.util.Collections.emptyList());
}
