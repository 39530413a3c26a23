/*
 * Builds the union NGPLeaderboard_EntriesOutcome from two members, the entries connection and an
 * entry-not-found error, with a shared INSTANCE companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public abstract class PlayerCentricEntriesType {
    public static final UnionTypeHolder4 companion = UnionTypeHolder4.INSTANCE;
    public static final UnionType type;

    static {
        ObjectType[] types = {LeaderboardEntriesConnectionType.type, LeaderboardEntryNotFoundErrorType.type};
        type = new UnionType("NGPLeaderboard_EntriesOutcome", types);
    }
}
