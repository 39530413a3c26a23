package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class LeaderboardEntryNotFoundErrorType {
    public static final LeaderboardEntryNotFoundErrorTypeCompanion Companion = new LeaderboardEntryNotFoundErrorTypeCompanion(null);
    /**
     * Mask 6 defaults both nulls; unlike the NGPProgress errors, no interfaces are declared.
     */
    public static final ObjectType type = new ObjectType("NGPLeaderboard_EntryNotFoundError", null, null, 6, null);
}
