/*
 * Declares the Apollo union NGPLeaderboard_EntryOutcome, whose possible types are the leaderboard
 * entry descriptor and the entry-not-found error descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class NGPLeaderboardEntryOutcomeType {
    public static final NGPLeaderboardEntryOutcomeTypeProvider Companion = NGPLeaderboardEntryOutcomeTypeProvider.INSTANCE;
    public static final UnionType type;

    static {
        // This union has exactly two members, and both come from other classes' static type
        // fields, which are read here during class initialization.
        ObjectType[] objectTypeArr = {LeaderboardEntryType.type, LeaderboardEntryNotFoundErrorType.type};
        type = new UnionType("NGPLeaderboard_EntryOutcome", objectTypeArr);
    }
}
