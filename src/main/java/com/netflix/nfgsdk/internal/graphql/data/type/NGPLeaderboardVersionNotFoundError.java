package com.netflix.nfgsdk.internal.graphql.data.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class NGPLeaderboardVersionNotFoundError {
    public static final NGPLeaderboardVersionNotFoundErrorCompanion Companion = new NGPLeaderboardVersionNotFoundErrorCompanion(null);
    /**
     * The fourth member of the NGPLeaderboard_Outcome union; mask 6 ignores both nulls.
     */
    public static final ObjectType type = new ObjectType("NGPLeaderboard_VersionNotFoundError", null, null, 6, null);
}
