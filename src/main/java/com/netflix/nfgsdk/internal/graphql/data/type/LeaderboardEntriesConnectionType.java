package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class LeaderboardEntriesConnectionType {
    public static final LeaderboardEntriesConnectionHolder companion = new LeaderboardEntriesConnectionHolder(null);
    /**
     * This is the success member of NGPLeaderboard_EntriesOutcome, paired with the entry-not-found
     * error.
     */
    public static final ObjectType type = new ObjectType("NGPLeaderboard_EntriesConnection", null, null, 6, null);
}
