package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class LeaderboardEntryEdgeType {
    public static final LeaderboardEntryEdgeTypeCompanion Companion = new LeaderboardEntryEdgeTypeCompanion(null);
    /**
     * Mask 6 defaults the second and third arguments.
     */
    public static final ObjectType type = new ObjectType("NGPLeaderboard_EntryEdge", null, null, 6, null);
}
