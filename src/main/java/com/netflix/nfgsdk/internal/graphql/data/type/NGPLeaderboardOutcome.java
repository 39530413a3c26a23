/*
 * Builds the NGPLeaderboard_Outcome union descriptor, whose members are four object-type
 * descriptors taken from other classes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class NGPLeaderboardOutcome {
    public static final NGPLeaderboardOutcomeAccessor Companion = NGPLeaderboardOutcomeAccessor.INSTANCE;
    public static final UnionType type;

    static {
        // Reading each .type initializes its class first, so each field is set before the union is
        // built; the array order is the member order given to the union.
        ObjectType[] types = {LeaderboardType.type, NGPLeaderboardNotFoundErrorType.type, NGPLeaderboardNonRecurringErrorType.type, NGPLeaderboardVersionNotFoundError.type};
        type = new UnionType("NGPLeaderboard_Outcome", types);
    }
}
