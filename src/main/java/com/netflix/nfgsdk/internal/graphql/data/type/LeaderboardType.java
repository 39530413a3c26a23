package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class LeaderboardType {
    public static final LeaderboardHolder companion = new LeaderboardHolder(null);
    /**
     * It declares no interfaces, and the schema name must match NGPLeaderboard exactly.
     */
    public static final ObjectType type = new ObjectType("NGPLeaderboard", null, null, 6, null);
}
