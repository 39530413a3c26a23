package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class LeaderboardEntryType {
    public static final LeaderboardEntryTypeCompanion Companion = new LeaderboardEntryTypeCompanion(null);
    /**
     * Mask 6 defaults the second and third arguments, and no interfaces are declared.
     */
    public static final ObjectType type = new ObjectType("NGPLeaderboard_Entry", null, null, 6, null);
}
